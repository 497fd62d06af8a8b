// Stands for the Firebase listen provider's request-result callback (kind 21: the listen
// completion for a query); compile-level only.
package crashlytics;

public final class TaggedCallback {
    public TaggedCallback(int kind, Object owner, Object onComplete) {
    }
}

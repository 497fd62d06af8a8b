// Stands for the Firebase Realtime Database connection's request-result callback (kind 21: the
// listen completion for a query); compile-level only.
package connection;

public final class RequestResultCallback {
    public RequestResultCallback(int kind, Object owner, Object onComplete) {
    }
}

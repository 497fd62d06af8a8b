// Stands for an androidx.fragment operation that a cancellation signal cancels; compile-level only.
package fragment;

public class CancellableOperation {
    public void cancel() {
    }
}

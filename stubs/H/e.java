// Stands for androidx.core CancellationSignal.OnCancelListener (obfuscated).
package H;

public interface e {
    void onCancel();
}

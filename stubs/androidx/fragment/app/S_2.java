// Stands for an androidx.fragment cancellation target (obfuscated); compile-level only.
package androidx.fragment.app;

public class S_2 {
    public void a() {
    }
}

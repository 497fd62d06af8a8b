// Stands for a class built from X.h (obfuscated); compile-level only.
package x4;

public class n_2 {
    public n_2(X.h value) {
    }
}

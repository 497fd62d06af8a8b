// Stands for a transport-runtime class built from j4.b_2 (obfuscated); compile-level only.
package t4;

public class l_2 {
    public l_2(j4.b_2 source) {
    }
}

// Stands for a transport-runtime provider holder (obfuscated); compile-level only.
package w4;

public class c_2 {
    public Object a;
}

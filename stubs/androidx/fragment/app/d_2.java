// Stands for an obfuscated holder whose c field is the token refresher.
package androidx.fragment.app;

public class d_2 {
    public Object c;
}

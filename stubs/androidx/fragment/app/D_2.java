// Stands for androidx.fragment FragmentManager.LaunchedFragmentInfo (obfuscated): who and request code.
package androidx.fragment.app;

public class D_2 {
    public final String a;
    public final int b;

    public D_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }

    public String getMWho() {
        return a;
    }
}

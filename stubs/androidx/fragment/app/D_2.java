// Stands for androidx.fragment FragmentManager.LaunchedFragmentInfo (obfuscated): who and request code.
package androidx.fragment.app;

public class D_2 {
    public String a;
    public int b;

    public String getMWho() {
        return a;
    }

    public int getMRequestCode() {
        return b;
    }
}

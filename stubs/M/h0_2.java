// Stands for androidx.core WindowInsetsCompat.BuilderImpl for one API level (obfuscated).
package M;

public class h0_2 extends k0_2 {
    public h0_2(t0_2 insets) {
        super(insets);
    }
}

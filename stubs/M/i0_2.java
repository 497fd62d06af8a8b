// Stands for androidx.core WindowInsetsCompat.BuilderImpl for one API level (obfuscated).
package M;

public class i0_2 extends k0_2 {
    public i0_2(t0_2 insets) {
        super(insets);
    }
}

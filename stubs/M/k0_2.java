// Stands for androidx.core WindowInsetsCompat.BuilderImpl (obfuscated), on WindowInsets.Builder.
package M;

import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class k0_2 {
    public final WindowInsets.Builder builder;

    public k0_2(t0_2 insets) {
        this.builder = new WindowInsets.Builder(insets.f());
    }

    public void g(D.c_2 insets) {
        builder.setSystemWindowInsets(Insets.of(insets.a, insets.b, insets.c, insets.d));
    }

    public t0_2 b() {
        return new t0_2(builder.build());
    }
}

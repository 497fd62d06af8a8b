// Stands for androidx.core WindowInsetsCompat (obfuscated), on the platform WindowInsets.
package M;

import android.view.View;
import android.view.WindowInsets;

public class t0_2 {
    public final WindowInsets insets;

    public t0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public static t0_2 g(View view, WindowInsets insets) {
        return new t0_2(insets);
    }

    // bottom, left, right, top system window insets
    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    public WindowInsets f() {
        return insets;
    }
}

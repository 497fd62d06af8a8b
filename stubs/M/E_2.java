// Stands for androidx.core ViewCompat's API 23 helper (obfuscated): the root window insets.
package M;

import android.view.View;
import android.view.WindowInsets;

public class E_2 {
    public static t0_2 a(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new t0_2(insets);
    }
}

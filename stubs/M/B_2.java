// Stands for androidx.core ViewCompat's API 20 helper (obfuscated).
package M;

import android.view.View;
import android.view.WindowInsets;

public class B_2 {
    public static WindowInsets b(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}

// Stands for androidx.core OnApplyWindowInsetsListener (obfuscated).
package M;

import android.view.View;

public interface p_2 {
    t0_2 f(View view, t0_2 insets);
}

package support;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.ump.ConsentInformation;

/**
 * Kind 18: pads the main window's root by the system bars, so nothing is drawn under them.
 * Kind 19: the consent update's failure listener (nothing to do).
 */
public final class Callbacks implements OnApplyWindowInsetsListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public Callbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}

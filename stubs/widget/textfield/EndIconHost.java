// Stands for Material's textfield EndCompoundLayout: the view that holds the end icon.
package widget.textfield;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public class EndIconHost extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton iconButton;
    public CharSequence endText;
    public View.OnLongClickListener endIconLongClickListener;

    public EndIconHost(TextInputLayout textInputLayout, CheckableImageButton iconButton) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        this.iconButton = iconButton;
    }

    /**
     * Checks only the button, while Material's also requires the icon's frame to be visible.
     */
    public boolean isEndIconVisible() {
        return iconButton.getVisibility() == View.VISIBLE;
    }
}

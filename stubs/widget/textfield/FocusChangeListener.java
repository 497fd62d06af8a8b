// Stands for the focus lambdas of Material's ClearText (kind 0) and Dropdown (kind 1) end icons.
package widget.textfield;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public FocusChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) owner;
                delegate.animateIcon(delegate.shouldBeVisible());
                return;
            }
            default: {
                // Skips the icon-state refresh that Material's dropdown listener makes after
                // storing the focus.
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) owner;
                delegate.editable = hasFocus;
                if (!hasFocus) {
                    delegate.setDropdownShowing(false);
                    delegate.touchedRecently = false;
                }
            }
        }
    }
}

// Stands for the Dropdown end icon's popup-dismiss lambda.
package widget.textfield;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate owner;

    public DropdownDismissListener(DropdownMenuEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.touchedRecently = true;
        owner.lastTouchTime = System.currentTimeMillis();
        owner.setDropdownShowing(false);
    }
}

/*
 * One click listener class shared by several end icons, choosing the action by mode: 0 empties a
 * clear-text delegate's field, 1 toggles a dropdown delegate's popup, and 2 flips a password
 * toggle's masking; the target must have the class that its mode expects.
 */
package widget.textfield;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class IconClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public IconClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) this.target;
                EditText editText = delegate.editText;
                // With no field attached the click does nothing, not even a refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                    return;
                }
                return;
            case 1:
                ((DropdownMenuEndIconDelegate) this.target).updateDropdownPopup();
                return;
            case 2:
                PasswordToggleDelegate toggle = (PasswordToggleDelegate) this.target;
                TextView textView = toggle.textField;
                if (textView != null) {
                    // Saved before the transformation changes and reapplied after it, so the
                    // cursor stays where it was; -1 means no selection and is skipped.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggle.textField;
                    // Masked text is unmasked by removing the transformation; any other method, or
                    // none, is replaced by password masking.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggle.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggle.textField.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggle.textField.setSelection(selectionEnd);
                    }
                    toggle.refreshIconState();
                    return;
                }
                return;
            default:
                ((datepicker.CalendarToggle) this.target).toggle();
                throw null;
        }
    }
}

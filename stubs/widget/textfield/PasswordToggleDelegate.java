// Stands for Material's PasswordToggleEndIconDelegate (only what the click listener uses).
package widget.textfield;

import android.widget.EditText;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public EditText textField;

    public PasswordToggleDelegate(EndIconHost endLayout) {
        super(endLayout);
    }
}

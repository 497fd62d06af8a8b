// Stands for Material's EditTextUtils.isEditable.
package inputs;

import android.widget.EditText;

public final class TextFieldChecks {
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != 0;
    }
}

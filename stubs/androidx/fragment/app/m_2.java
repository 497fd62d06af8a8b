// Stands for androidx.fragment DialogFragment's internals (obfuscated fields): shows-dialog flag,
// the dialog, requireView().
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class m_2 {
    public boolean m0;
    public Dialog q0;
    public View view;

    public View I() {
        return view;
    }
}

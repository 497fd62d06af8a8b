package dialog;

import android.app.Dialog;
import android.content.Context;

/** The app's dialog window; its frame layout is set by CallbackAdapter.configureDialog. */
public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context);
    }
}

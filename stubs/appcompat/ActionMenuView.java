// Stands for appcompat's ActionMenuView with its presenter callback and menu-mode listener
// (private there), on the served class.
package appcompat;

import android.content.Context;

public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public Object presenterCallback;
    public ModeListener menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }

    public interface ModeListener {
        void onMenuModeChange(menu.MenuBuilder menu);
    }
}

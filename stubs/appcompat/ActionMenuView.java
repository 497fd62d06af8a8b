// Stands for appcompat's ActionMenuView with its two obfuscated fields (presenter callback N,
// menu-mode listener I), on the served class.
package appcompat;

import android.content.Context;

public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public Object N;
    public ModeListener I;

    public ActionMenuView(Context context) {
        super(context);
    }

    public interface ModeListener {
        void onMenuModeChange(menu.MenuBuilder menu);
    }
}

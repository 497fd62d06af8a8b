// Stands for appcompat's SubMenuBuilder: a menu with its parent.
package menu;

import android.content.Context;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;

    public SubMenuBuilder(Context context, MenuBuilder parentMenu) {
        super(context);
        this.parentMenu = parentMenu;
    }
}

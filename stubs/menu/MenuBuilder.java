// Stands for appcompat's MenuBuilder (imported as MenuModel), on the served class.
package menu;

import android.content.Context;

public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }

    public MenuBuilder rootMenu() {
        return (MenuBuilder) getRootMenu();
    }
}

// Stands for appcompat's MenuItemHoverListener as the cascading popup uses it.
package widget;

import android.view.MenuItem;

import menu.MenuBuilder;
import menu.MenuEntry;

public interface HoverListener {
    void onMenuItemHoverExit(MenuBuilder menu, MenuItem item);

    void openMenuDelayed(MenuBuilder menu, MenuEntry item);
}

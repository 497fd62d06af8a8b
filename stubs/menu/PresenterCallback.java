// Stands for appcompat's MenuBuilder.Callback as the action menu view uses it.
package menu;

import android.view.MenuItem;

public interface PresenterCallback {
    boolean isMenuItemShown(MenuBuilder menu, MenuItem item);

    void dispatchMenuChanged(MenuBuilder menu);
}

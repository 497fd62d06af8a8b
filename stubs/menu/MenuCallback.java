// Stands for appcompat's MenuPresenter.Callback.
package menu;

public interface MenuCallback {
    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    boolean notifyMenuOpened(MenuBuilder menu);
}

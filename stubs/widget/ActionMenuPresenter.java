// Stands for appcompat's ActionMenuPresenter (its callback and menu).
package widget;

import menu.MenuBuilder;
import menu.MenuCallback;

public class ActionMenuPresenter {
    public MenuCallback callback;
    public MenuBuilder menu;
}

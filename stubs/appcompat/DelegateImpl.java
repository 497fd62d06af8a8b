// Stands for appcompat's AppCompatDelegateImpl (the members its menu callbacks use; also
// named delegate.DelegateImpl).
package appcompat;

import android.view.Menu;
import android.view.Window;

import menu.MenuBuilder;

public class DelegateImpl {
    public Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public void checkCloseActionMenu(MenuBuilder menu) {
    }

    public void notifyPanelClosed(int featureId, PanelState panel, Menu menu) {
    }

    public void closePanel(PanelState panel, boolean doCallback) {
    }

    // One options/feature panel.
    public static class PanelState {
        public int featureId;
        public MenuBuilder menu;
    }
}

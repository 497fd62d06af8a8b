// Stands for appcompat's AppCompatDelegateImpl (the members its menu callbacks and its insets
// listener use; also named delegate.DelegateImpl).
package appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import menu.MenuBuilder;

public class DelegateImpl {
    public Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;
    public Context context;
    public View actionModeView;
    public ViewGroup subDecor;
    public View statusGuard;
    public boolean overlayActionMode;
    public Rect tempRect1;
    public Rect tempRect2;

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

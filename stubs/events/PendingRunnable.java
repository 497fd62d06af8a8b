// Stands for appcompat's cascading-menu delayed submenu runnable (kind 7); compile-level only.
package events;

import menu.CascadingInfo;
import menu.MenuBuilder;
import menu.MenuEntry;

public final class PendingRunnable implements Runnable {
    public PendingRunnable(Object owner, CascadingInfo next, MenuEntry item, MenuBuilder menu, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}

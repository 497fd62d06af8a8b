// Stands for the AdMob SDK's overlay event dispatch runnable; ads record nothing here.
package adevents;

import common.OverlaySession;

import java.util.Map;

public final class OverlayEvent implements Runnable {
    public OverlayEvent(OverlaySession session, String name, Map params, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}

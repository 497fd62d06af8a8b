// Firebase Realtime Database's PersistentConnection (core.Connection) under its obfuscated
// names: x logger, p auth token, a() connected, j() re-auth, m() send an action.
package O3;

import java.util.Map;

import logging.LogWrapper;

public class q_2 extends core.Connection {
    public LogWrapper x = logger;
    public String p;

    public boolean a() {
        return connected();
    }

    public void j(boolean restoreState) {
    }

    public void m(String action, boolean isSensitive, Map data, Object onComplete) {
        sendAction(action, isSensitive, data, onComplete);
    }
}

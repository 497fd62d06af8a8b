// Stands for Firebase Realtime Database's PersistentConnection as the listen provider uses it;
// never connected here.
package core;

import connection.ListenSpec;
import connection.OutstandingListen;

import java.util.HashMap;
import java.util.Map;

import logging.LogWrapper;

public class Connection {
    public final LogWrapper logger = new LogWrapper();
    public final HashMap<ListenSpec, OutstandingListen> listens = new HashMap<>();

    public boolean connected() {
        return false;
    }

    public void sendListen(OutstandingListen listen) {
    }

    public void checkIdle() {
    }

    public OutstandingListen removeListen(ListenSpec spec) {
        return listens.remove(spec);
    }

    public void sendAction(String action, boolean isSensitive, Map data, Object onComplete) {
    }
}

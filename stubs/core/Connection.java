// Stands for Firebase Realtime Database's PersistentConnection as the listen provider and the
// token listener use it; never connected here.
package core;

import connection.ListenSpec;
import connection.OutstandingListen;

import java.util.HashMap;
import java.util.Map;

import logging.LogWrapper;

public class Connection {
    public final LogWrapper logger = new LogWrapper();
    public final HashMap<ListenSpec, OutstandingListen> listens = new HashMap<>();
    public String authToken;

    public boolean connected() {
        return false;
    }

    // Sends the auth token (nothing is sent here).
    public void sendAuth(boolean restoreStatesAfterAuth) {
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

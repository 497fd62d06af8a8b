// Stands for Firebase Realtime Database's Repo (imported as Repository): its operation logger,
// its connection and its run loop (here: runs at once).
package core;

import logging.LogWrapper;

public class Repo {
    public LogWrapper operationLogger = new LogWrapper();
    public Connection connection = new Connection();

    public void post(Runnable runnable) {
        runnable.run();
    }
}

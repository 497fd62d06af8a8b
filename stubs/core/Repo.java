// Stands for Firebase Realtime Database's Repo (imported as Repository): its connection
// and its run loop (here: runs at once).
package core;

public class Repo {
    public Connection connection = new Connection();

    public void post(Runnable runnable) {
        runnable.run();
    }
}

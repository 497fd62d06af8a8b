// Stands for Firebase Realtime Database's LogWrapper: logs nothing here.
package logging;

public class LogWrapper {
    public boolean isLogging() {
        return false;
    }

    public void logDebug(Throwable error, String message) {
    }
}

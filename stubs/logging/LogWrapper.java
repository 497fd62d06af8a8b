// Stands for Firebase Realtime Database's LogWrapper: logs nothing here.
package logging;

public class LogWrapper {
    public void h(Throwable error, String message) {
    }

    public boolean isLogging() {
        return false;
    }

    public void logDebug(Throwable error, String message) {
    }
}

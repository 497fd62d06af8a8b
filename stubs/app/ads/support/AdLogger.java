// Stands for the AdMob SDK's logger: ads logging records nothing here.
package app.ads.support;

public class AdLogger {
    public static int logLevel;

    public static void verbose(String message) {
    }

    public static void debug(String message) {
    }

    public static void info(String message) {
    }

    public static void error(String message, Throwable error) {
    }
}

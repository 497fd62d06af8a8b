// Stands for the AdMob SDK's ad-debug-logging flag holder.
package app.ads.support;

public final class AdDebugState {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static boolean debugLoggingEnabled;
}

package admob;

import android.util.Log;

/** Stand-in for the AdMob SDK's client log helper (not served here): writes to the Android log. */
public final class ClientLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

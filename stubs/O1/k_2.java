package O1;

import android.util.Log;

/** Stand-in for the AdMob SDK's log helper (not served here): writes to the Android log. */
public final class k_2 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void d(String message) {
        Log.e("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

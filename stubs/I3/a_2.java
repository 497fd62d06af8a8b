package I3;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's log helper (not served here): a tag, info logging, a formatter. */
public final class a_2 {
    public final String a;

    public a_2(String tag) {
        this.a = tag;
    }

    public void d(String format, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", f(a, format, args));
        }
    }

    public static String f(String tag, String format, Object... args) {
        return tag + ": " + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}

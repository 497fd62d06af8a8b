package playreview;

import android.util.Log;

import java.util.Locale;

/** Stand-in for Play Core's log helper (not served here): a tag, info logging, a formatter. */
public final class PlayCoreLogger {
    public final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object... args) {
        return tag + ": " + (args.length > 0 ? String.format(Locale.US, format, args) : format);
    }
}

/*
 * Reads the app settings from the package's SharedPreferences into a fresh GameOptions. load fills
 * each field from its key and falls back to the value the GameOptions constructor gave that field.
 * It then publishes the object in values, which stays null until load is first called.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.adapter.GameOptions;

/**
 * The settings store: load() reads the preferences into values (a GameOptions). editor writes
 * them.
 */
public final class PreferenceStore {
    // The keys are hidden in the app; these placeholders only keep them apart. The coordinates
    // key is the one MainActivity's settings list writes.
    static final String STYLE = "s01";
    static final String THEME = "s02";
    static final String BOARD = "s03";
    static final String COORDINATES = new String(new byte[]{126, 91, 53, 57, 65, 59, 42, 60, 4});
    static final String SOUND = "s05";
    static final String VIBRATE = "s06";
    static final String MOVES = "s07";
    static final String HINTS = "s08";
    static final String FLIP = "s09";
    static final String CAPTURE = "s10";
    static final String FLYING = "s11";

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public GameOptions values;

    public PreferenceStore(Context context) {
        // The preferences file is named after the application package and opened in private mode.
        this.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // One editor is made here and shared by all writers. Its writes take effect only when
        // apply or commit is called on it.
        this.editor = prefs.edit();
    }

    public void load() {
        GameOptions options = new GameOptions();
        // A key that was never written returns the default passed in, so on a first run every
        // field keeps its GameOptions value.
        options.pieceStyle = prefs.getInt(STYLE, options.pieceStyle);
        options.language = prefs.getInt(THEME, options.language);
        options.boardType = prefs.getInt(BOARD, options.boardType);
        options.showCoordinates = prefs.getBoolean(COORDINATES, options.showCoordinates);
        options.soundOn = prefs.getBoolean(SOUND, options.soundOn);
        options.vibrate = prefs.getBoolean(VIBRATE, options.vibrate);
        options.showMoves = prefs.getBoolean(MOVES, options.showMoves);
        options.hintsEnabled = prefs.getBoolean(HINTS, options.hintsEnabled);
        options.flipped = prefs.getBoolean(FLIP, options.flipped);
        options.captureRequired = prefs.getBoolean(CAPTURE, options.captureRequired);
        options.flyingKings = prefs.getBoolean(FLYING, options.flyingKings);
        // values is replaced only after every field is read, so a reader gets the previous object
        // or the fully read one.
        values = options;
    }
}

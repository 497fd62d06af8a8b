/*
 * Text constants for the settings dialog, in order: section titles, board style names, piece style
 * names, then option labels.
 */
package config;

// Titles and labels of the settings dialog. Their text is hidden, so each reads as "".
public final class SettingsText {

    /**
     * Section headings of the dialog.
     */
    public static final String THEME = "";
    public static final String BOARD = "";
    public static final String PIECES = "";
    /**
     * Names of the two board styles; the four piece style names follow.
     */
    public static final String BOARD_STYLE_1 = "";
    public static final String BOARD_STYLE_2 = "";
    public static final String PIECE_STYLE_1 = "";
    public static final String PIECE_STYLE_2 = "";
    public static final String PIECE_STYLE_3 = "";
    public static final String PIECE_STYLE_4 = "";
    /**
     * Labels of the on/off options.
     */
    public static final String OPTION_COORDINATES = "";
    public static final String OPTION_SOUND = "";
    public static final String OPTION_VIBRATE = "";
    public static final String OPTION_MOVES = "";
    public static final String OPTION_HINTS = "";
    public static final String OPTION_FLIP = "";
}

package app.adapter;

/**
 * The stored settings: mode the piece style, extra the language (Theme id), state the board
 * type, and the toggles.
 */
public final class GameOptions {
    public int mode;
    public int extra = 4;
    public int state;
    public boolean showCoordinates;
    public boolean soundOn = true;
    public boolean vibrate;
    public boolean showMoves = true;
    public boolean hintsEnabled = true;
    public boolean flipped;
    public boolean captureRequired = true;
    public boolean flyingKings = true;
}

package app.adapter;

/**
 * The stored settings: the piece style, the language (Theme id), the board type, and the
 * toggles.
 */
public final class GameOptions {
    public int pieceStyle;
    public int language = 4;
    public int boardType;
    public boolean showCoordinates;
    public boolean soundOn = true;
    public boolean vibrate;
    public boolean showMoves = true;
    public boolean hintsEnabled = true;
    public boolean flipped;
    public boolean captureRequired = true;
    public boolean flyingKings = true;
}

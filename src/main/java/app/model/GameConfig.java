package app.model;

// Per-game settings built by ConfigBuilder.build().
public final class GameConfig {
    // Board width, 8 or 10.
    public int boardSize;
    // Piece style id 0..3.
    public int pieceStyle;
    public boolean hintsEnabled;
    // Which square colour is playable.
    public boolean oddSquares;
    // Swaps the piece colours.
    public boolean flipped;
    public boolean largeBoard;
    public boolean captureRequired;
    public boolean flyingKings;
}

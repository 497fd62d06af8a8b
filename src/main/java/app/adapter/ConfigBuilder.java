/*
 * Turns the builder's fields into a new GameConfig: the rule and display flags are copied from
 * source, and piece style and board size come from the builder itself.
 */
package app.adapter;

import com.brarelin.dame.MainActivity;
import app.model.GameConfig;
import prefs.PreferenceStore;

public final class ConfigBuilder {

    public GameOptions source;
    public int pieceStyle;
    public int boardSize;
    public int boardType;
    public int language;
    public PreferenceStore store;
    public MainActivity resolver;

    public GameConfig build() {
        // largeBoard is true only when boardType is 0; for example, boardType 1 yields false.
        // source must be set before build, or reading its flags throws NullPointerException.
        final boolean newGame = (boardType == 0);
        final boolean hintsEnabled = source.hintsEnabled;
        final boolean captureRequired = source.captureRequired;
        final boolean flyingKings = source.flyingKings;

        GameConfig config = new GameConfig();
        config.pieceStyle = pieceStyle;
        config.captureRequired = captureRequired;
        config.flyingKings = flyingKings;
        config.largeBoard = newGame;
        config.flipped = source.flipped;
        config.hintsEnabled = hintsEnabled;
        config.boardSize = boardSize;
        return config;
    }
}

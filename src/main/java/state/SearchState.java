package state;

import app.game.SnapshotCounter;
import app.moves.Sequence;
import ui.Tier;

/**
 * One AI search: its board, level, and the token that lets the tick play the result once.
 * done and bestMove are filled by GameSession.setBestMove.
 */
public final class SearchState {
    public final SnapshotCounter board;
    public final Tier tier;
    public int token;
    public volatile boolean done;
    public volatile Sequence bestMove;

    public SearchState(SnapshotCounter board, Tier tier, int token) {
        this.board = board;
        this.tier = tier;
        this.token = token;
    }
}

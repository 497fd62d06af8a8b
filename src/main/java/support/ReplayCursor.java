package support;

import java.util.List;

// Replay cursor over a saved game's move keys.
public final class ReplayCursor {
    public final List moves;
    public int count;

    public ReplayCursor(List moves) {
        this.moves = moves;
    }
}

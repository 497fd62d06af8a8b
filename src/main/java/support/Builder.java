package support;

import java.util.List;

// Replay cursor over a saved game's move keys.
public final class Builder {
    public final List moves;
    public int count;

    public Builder(List moves) {
        this.moves = moves;
    }
}

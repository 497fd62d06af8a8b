package app.model;

import java.util.ArrayList;

// Undo history: positions with the human to move. pendingPair marks the last entry as the current
// position.
public final class MoveHelper {
    public final ArrayList entries = new ArrayList();
    public boolean pendingPair;
}

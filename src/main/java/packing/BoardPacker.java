package packing;

import app.game.SnapshotCounter;
import app.model.BoardSnapshot;
import app.pieces.Square;

import java.util.ArrayList;

// Packs a board into one piece value per square, in row-major order.
public final class BoardPacker {
    public static int[] toIntArray(SnapshotCounter counter) {
        ArrayList cells = ((BoardSnapshot) counter.board).cells;
        int[] values = new int[cells.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = ((Square) cells.get(i)).piece;
        }
        return values;
    }
}

package app.model;

import app.pieces.Square;

import java.util.ArrayList;

// A board position: one Square per cell in row-major order, unplayable cells included.
public final class BoardSnapshot {
    public int size;
    public ArrayList cells;

    public final Square squareAt(int index) {
        return (Square) this.cells.get(index);
    }
}

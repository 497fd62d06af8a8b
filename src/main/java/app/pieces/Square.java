package app.pieces;

/**
 * A plain value copy of one board cell: row-major index, row, column, piece value (-1 not
 * playable, 0 empty, 1/2 men, 3/4 kings) and state. SnapshotCounter.apply/revert change piece in
 * place.
 */
public final class Square {
    public final int index;
    public final int row;
    public final int column;
    public int piece;
    public int state;

    public Square(int index, int row, int column, int piece, int state) {
        this.index = index;
        this.row = row;
        this.column = column;
        this.piece = piece;
        this.state = state;
    }
}

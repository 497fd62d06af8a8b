package app.pieces;

/**
 * A diagonal direction. Ids 1 and 2 go up (row -1), 3 and 4 go down (row +1); ids k and k+2 are
 * opposite.
 */
public final class Direction {
    public final int id;
    public final Offset vector;

    public Direction(int id, int rowStep, int columnStep) {
        this.id = id;
        this.vector = new Offset(rowStep, columnStep);
    }
}

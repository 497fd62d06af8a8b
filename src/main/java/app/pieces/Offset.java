package app.pieces;

// One diagonal step: rows and columns moved per square.
public final class Offset {
    public final int row;
    public final int column;

    public Offset(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public final int rowStep() {
        return this.row;
    }

    public final int columnStep() {
        return this.column;
    }
}

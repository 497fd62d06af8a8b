package menu;

// One undo history entry: the piece value of every square, row-major.
public final class Snapshot {
    public final int[] cells;

    public Snapshot(int[] cells) {
        this.cells = cells;
    }
}

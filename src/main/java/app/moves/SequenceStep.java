package app.moves;

import app.pieces.Direction;
import app.pieces.Square;

// One step of a move. For a plain move captured is the origin and capture is false.
public final class SequenceStep {
    public final Square from;
    public final Square to;
    public final Square captured;
    public Direction direction;
    public boolean capture;

    public SequenceStep(Square from, Square to, Square captured) {
        this.from = from;
        this.to = to;
        this.captured = captured;
    }
}

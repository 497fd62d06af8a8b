package app.moves;

import java.util.ArrayList;

// A whole move: a plain step, or the chain of capture steps of one piece.
public final class Sequence {
    public ArrayList<SequenceStep> steps = new ArrayList<>();
    public boolean isCapture;
    public boolean byKing;
    public boolean extra;

    public final SequenceStep firstStep() {
        return this.steps.get(0);
    }
}

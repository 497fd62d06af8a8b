package app.game;

import app.model.BoardSnapshot;
import app.moves.Sequence;
import app.moves.SequenceStep;
import app.pieces.Square;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The search board: wraps a BoardSnapshot, counts pieces, and applies/reverts move sequences in
 * place. Every apply is undone by a revert of the same sequence, in LIFO order.
 */
public final class SnapshotCounter {
    public final Object board;
    public final int size;
    // Per applied sequence: the moving piece's value, then each captured piece's value.
    public final ArrayDeque<int[]> saved = new ArrayDeque<>();

    public SnapshotCounter(BoardSnapshot snapshot) {
        this.board = snapshot;
        this.size = snapshot.size;
    }

    // {pieces of player 1 (1 and 3), pieces of player 2 (2 and 4)}
    public final int[] countPieces() {
        int[] counts = new int[2];
        for (Object item : ((BoardSnapshot) this.board).cells) {
            int piece = ((Square) item).piece;
            if (piece == 1 || piece == 3) {
                counts[0]++;
            } else if (piece == 2 || piece == 4) {
                counts[1]++;
            }
        }
        return counts;
    }

    // Moves the piece to the last landing square, takes the captured pieces and crowns a man that
    // ends on its last row.
    public final void apply(Sequence sequence) {
        ArrayList<SequenceStep> steps = sequence.steps;
        Square from = sequence.firstStep().from;
        Square to = steps.get(steps.size() - 1).to;
        int[] values = new int[steps.size() + 1];
        int moving = from.piece;
        values[0] = moving;
        for (int i = 0; i < steps.size(); i++) {
            SequenceStep step = steps.get(i);
            if (step.capture) {
                values[i + 1] = step.captured.piece;
                step.captured.piece = 0;
            }
        }
        this.saved.push(values);
        from.piece = 0;
        if (moving == 1 && to.row == this.size - 1) {
            moving = 3;
        } else if (moving == 2 && to.row == 0) {
            moving = 4;
        }
        to.piece = moving;
    }

    // Puts back the moving piece as it was before crowning and every captured piece.
    public final void revert(Sequence sequence) {
        ArrayList<SequenceStep> steps = sequence.steps;
        int[] values = this.saved.pop();
        steps.get(steps.size() - 1).to.piece = 0;
        sequence.firstStep().from.piece = values[0];
        for (int i = steps.size() - 1; i >= 0; i--) {
            SequenceStep step = steps.get(i);
            if (step.capture) {
                step.captured.piece = values[i + 1];
            }
        }
    }
}

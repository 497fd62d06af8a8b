package app.listeners;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import app.ads.ActivityTaskRunnable;
import app.game.SnapshotCounter;
import app.moves.Sequence;
import app.moves.SequenceStep;
import app.pages.BoardGame;
import app.support.IndicatorState;
import board.BoardView;
import com.brarelin.dame.MainActivity;
import ui.CellView;
import ui.GridAdapter;

import java.util.ArrayList;

/**
 * The human's moves. A tap on an opponent piece asks for a huff, a tap on a movable piece selects
 * it, and a tap on a square the selected piece can reach plays that step. A capture chain waits
 * for one tap per landing square; the last one ends the move.
 */
public final class CellTouchListener implements View.OnTouchListener {
    public final GridAdapter adapter;
    public final int kind;

    public CellTouchListener(GridAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        BoardView boardView = this.adapter.owner;
        BoardGame game = boardView.game;
        MainActivity activity = (MainActivity) game.activity;
        IndicatorState cell = ((CellView) view).cell;
        // Only a running game, not locked after a capture, and only the side whose turn it is:
        // both sides on one device (phase 20), otherwise player 2.
        if (activity.busy || !game.playing || game.locked || game.phase == 23
                || (game.phase != 20 && game.currentPlayer != 2)) {
            return true;
        }
        int player = game.currentPlayer;
        int value = cell.currentValue;
        ArrayList played = (ArrayList) game.captureBuffer.items;
        // Steps left from a position that is gone (an undo during a chain) are dropped.
        if (!played.isEmpty() && (game.pathLength < 1 || !anyMatches(game, played))) {
            played.clear();
        }
        boolean own = player == 1 ? (value == 1 || value == 3) : (value == 2 || value == 4);
        boolean opponent = value > 0 && !own;
        if (opponent) {
            if (played.isEmpty()) {
                int[] before = new SnapshotCounter(game.snapshotBoard()).countPieces();
                game.tryHuff(cell.index, 1);
                int[] after = new SnapshotCounter(game.snapshotBoard()).countPieces();
                // One huff per turn.
                if (before[0] != after[0] || before[1] != after[1]) {
                    game.candidates.clear();
                }
            }
            return true;
        }
        if (own) {
            if (played.isEmpty() && !game.hasNoMove(cell.index)) {
                if (game.pathLength > 0 && game.path[0] != cell.index) {
                    game.cellByIndex(game.path[0]).clear();
                }
                game.selectCell(cell);
            }
            return true;
        }
        if (value != 0 || game.pathLength < 1) {
            return true;
        }
        playStep(game, cell, played);
        return true;
    }

    // Plays the step from the selected piece's square to target if a legal sequence has it next.
    public final void playStep(BoardGame game, IndicatorState target, ArrayList played) {
        int stepIndex = played.size();
        int origin = game.path[0];
        int head = stepIndex == 0 ? origin : ((SequenceStep) played.get(stepIndex - 1)).to.index;
        SequenceStep next = null;
        Sequence complete = null;
        for (Object item : game.moveSequences) {
            Sequence sequence = (Sequence) item;
            ArrayList<SequenceStep> steps = sequence.steps;
            if (steps.size() <= stepIndex || !matchesPlayed(sequence, played, origin)) {
                continue;
            }
            SequenceStep step = steps.get(stepIndex);
            if (step.from.index != head || step.to.index != target.index) {
                continue;
            }
            next = step;
            if (steps.size() == stepIndex + 1) {
                complete = sequence;
            }
        }
        if (next == null) {
            return;
        }
        played.add(next);
        if (complete == null) {
            // The chain goes on: cross out the captured piece and show the next landings.
            IndicatorState captured = game.cellByIndex(next.captured.index);
            captured.selectedIndex = captured.currentValue;
            captured.refreshIndicator();
            game.markTargets(target);
            target.active = true;
            target.locked = true;
            target.progress = Color.YELLOW;
            target.refreshIndicator();
            return;
        }
        finishMove(game, complete);
    }

    public static boolean anyMatches(BoardGame game, ArrayList played) {
        for (Object item : game.moveSequences) {
            Sequence sequence = (Sequence) item;
            if (sequence.steps.size() > played.size() && matchesPlayed(sequence, played, game.path[0])) {
                return true;
            }
        }
        return false;
    }

    // True when sequence starts at origin and its first steps are the ones already played.
    public static boolean matchesPlayed(Sequence sequence, ArrayList played, int origin) {
        if (sequence.firstStep().from.index != origin) {
            return false;
        }
        for (int i = 0; i < played.size(); i++) {
            SequenceStep mine = (SequenceStep) played.get(i);
            SequenceStep other = sequence.steps.get(i);
            if (mine.to.index != other.to.index || mine.captured.index != other.captured.index) {
                return false;
            }
        }
        return true;
    }

    // Ends the move: records it, moves and crowns the piece, takes the captured ones and passes
    // the turn (after a capture, through the locked board and the tick).
    public final void finishMove(BoardGame game, Sequence sequence) {
        MainActivity activity = (MainActivity) game.activity;
        ArrayList<SequenceStep> steps = sequence.steps;
        ArrayList landings = new ArrayList();
        landings.add(sequence.firstStep().from.index);
        for (SequenceStep step : steps) {
            landings.add(step.to.index);
        }
        game.refreshCells();
        IndicatorState fromCell = game.cellByIndex(sequence.firstStep().from.index);
        int pieceValue = fromCell.currentValue;
        game.beginPath(fromCell);
        if (sequence.isCapture) {
            for (SequenceStep step : steps) {
                game.path[game.pathLength++] = step.captured.index;
            }
        }
        IndicatorState landing = game.cellByIndex(steps.get(steps.size() - 1).to.index);
        game.path[game.pathLength++] = landing.index;
        game.playPath(pieceValue);
        game.promoteKing(pieceValue, landing);
        game.controller.addKey(game.moveHistory);
        // Online, the move goes to the opponent as recorded.
        if (game.phase == 39) {
            activity.syncManager.sendMove((String) game.controller.history.get(game.controller.history.size() - 1));
        }
        // The move played and the options it was chosen from, for the opponent's huff check.
        game.candidates = new ArrayList(game.moveSequences);
        game.selectMatchingSequence(landings, game.moveSequences);
        ((ArrayList) game.captureBuffer.items).clear();
        activity.updateScores(sequence.isCapture ? 2 : 1, new SnapshotCounter(game.snapshotBoard()).countPieces());
        activity.markActionTime();
        if (sequence.isCapture && game.phase != 20) {
            game.locked = true;
            activity.uiHandler.postDelayed(new ActivityTaskRunnable(activity, 2), 500L);
        } else {
            game.switchPlayer();
        }
    }
}

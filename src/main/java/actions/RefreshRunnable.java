package actions;

import app.pages.BoardGame;
import board.BoardView;
import com.brarelin.dame.MainActivity;
import support.ReplayCursor;

/**
 * Replay stepper: plays the saved game's next move key every 500 ms until the end or a pause. A
 * board locked after a capture is unlocked and the turn passed first.
 */
public final class RefreshRunnable implements Runnable {
    public final BoardView view;
    public final int kind;

    public RefreshRunnable(BoardView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BoardView view = this.view;
        if (view.paused) {
            return;
        }
        BoardGame game = view.game;
        if (game.locked) {
            game.locked = false;
            game.refreshCells();
            game.switchPlayer();
        } else {
            ReplayCursor cursor = view.replay;
            if (cursor == null || cursor.count >= cursor.moves.size()) {
                return;
            }
            MainActivity.applyRemoteMove(view.activity, (String) cursor.moves.get(cursor.count++));
        }
        view.handler.postDelayed(this, 500L);
    }
}

package ui;

import app.notify.NotifyTask;
import board.BoardView;

// Idle countdown step: shows the seconds-left count as a notice.
public final class BoardUpdate extends NotifyTask {

    public BoardUpdate(BoardView view, int remaining, int kind) {
        super(view.activity, String.valueOf(remaining), kind, false);
    }
}

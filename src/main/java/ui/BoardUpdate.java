package ui;

import board.BoardView;

// Idle countdown step: shows the seconds-left count as a notice.
public final class BoardUpdate implements Runnable {
    public final BoardView view;
    public final int remaining;
    public final int kind;

    public BoardUpdate(BoardView view, int remaining, int kind) {
        this.view = view;
        this.remaining = remaining;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.view.activity.showToast(String.valueOf(this.remaining), false);
    }
}

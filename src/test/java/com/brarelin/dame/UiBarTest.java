package com.brarelin.dame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.model.MoveHelper;
import app.moves.Sequence;
import app.moves.SequenceStep;
import app.pages.BoardGame;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import panels.ResultPanel;
import ui.GridRenderer;

/** Issue 4: the bottom bar (menu 80) during a game, and the OK (1) / Cancel (2) buttons of the dialogs it opens. */
@RunWith(RobolectricTestRunner.class)
public class UiBarTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity startLevel(int level) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.onMenuItemSelected(91, level);
        idle();
        return activity;
    }

    private static int barButtons(MainActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.button_bar)).getAdapter().getItemCount();
    }

    private static void click(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    /** 32/67 starts a local two-player game; 46/15 then shows its details, and 32/56 asks before leaving it. */
    @Test
    public void twoPlayerGameShowsDetailsAndGuardsMainList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.onMenuItemSelected(32, 67);
        idle();
        assertEquals(10, activity.gameMode);
        assertEquals(20, activity.screenId);
        assertFalse(activity.busy);
        assertFalse(activity.boardView.game.inGame);
        assertEquals(4, barButtons(activity));

        activity.onMenuItemSelected(46, 15);
        idle();
        GridRenderer details = (GridRenderer) activity.dispatcher.dialogHelper;
        assertEquals(19, details.mode);
        assertTrue(details.items.isEmpty());
        ShadowDialog.getLatestDialog().dismiss();

        activity.onMenuItemSelected(32, 56);
        idle();
        assertEquals(25, activity.statusTracker.a);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        click(R.id.dialog_negative);
        assertFalse(notice.isShowing());
        assertFalse(activity.busy);
    }

    /** 80/49 asks to quit; OK ends the game, resets the score and brings back the idle bar. */
    @Test
    public void quitConfirmedReturnsToIdle() {
        MainActivity activity = startLevel(6);
        activity.counterState.record(true);
        activity.onMenuItemSelected(80, 49);
        idle();
        assertEquals(25, activity.statusTracker.a);
        click(R.id.dialog_positive);
        assertTrue(activity.busy);
        assertEquals(0, activity.counterState.firstWins);
        assertEquals(2, barButtons(activity));
    }

    /** 80/43 asks to restart the round; OK starts a new round of the same level after a second. */
    @Test
    public void restartConfirmedStartsNewRound() {
        MainActivity activity = startLevel(24);
        MoveHelper round = activity.boardView.game.moveHelper;
        activity.onMenuItemSelected(80, 43);
        idle();
        assertEquals(21, activity.statusTracker.a);
        click(R.id.dialog_positive);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotSame(round, activity.boardView.game.moveHelper);
        assertEquals(24, activity.screenId);
        assertFalse(activity.busy);
    }

    /** 80/98 shows the score; Cancel keeps the game, OK quits it; 80/22 resets the score. */
    @Test
    public void scoreDialogShowsScoreAndResets() {
        MainActivity activity = startLevel(6);
        activity.counterState.record(true);
        activity.counterState.record(true);
        activity.counterState.record(false);

        activity.onMenuItemSelected(80, 98);
        idle();
        assertTrue(activity.dispatcher.dialogHelper instanceof ResultPanel);
        List<String> texts = texts(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content));
        assertTrue(texts.containsAll(Arrays.asList("2", "1")));
        click(R.id.dialog_negative);
        assertFalse(activity.busy);

        activity.onMenuItemSelected(80, 22);
        assertEquals(0, activity.counterState.firstWins + activity.counterState.secondWins);

        activity.onMenuItemSelected(80, 98);
        idle();
        click(R.id.dialog_positive);
        assertTrue(activity.busy);
        assertEquals(2, barButtons(activity));
    }

    /** 80/4 after a move and the computer's answer puts the board back to the position before the move. */
    @Test
    public void undoTakesBackMoveAndAnswer() throws Exception {
        MainActivity activity = startLevel(6);
        BoardGame game = activity.boardView.game;
        int[] before = position(game);
        Sequence move = (Sequence) game.moveSequences.get(0);
        touch(activity, move.firstStep().from.index);
        touch(activity, ((SequenceStep) move.steps.get(move.steps.size() - 1)).to.index);
        // The computer searches on its own thread; its answer is played by the 500 ms tick.
        long deadline = System.currentTimeMillis() + 10000;
        while ((game.currentPlayer != 2 || game.moveHelper.entries.size() < 2) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertEquals(2, game.currentPlayer);
        assertFalse(Arrays.equals(before, position(game)));

        activity.onMenuItemSelected(80, 4);
        assertTrue(Arrays.equals(before, position(game)));
        assertEquals(2, game.currentPlayer);
    }

    private static int[] position(BoardGame game) {
        int[] cells = new int[game.boardSize * game.boardSize];
        for (int i = 0; i < cells.length; i++) cells[i] = game.cellAt(i / game.boardSize, i % game.boardSize).currentValue;
        return cells;
    }

    private static void touch(MainActivity activity, int index) {
        BoardGame game = activity.boardView.game;
        GridView grid = activity.boardView.grid;
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            if (game.cellByIndex(position).segment == index) {
                View cell = grid.getAdapter().getView(position, null, grid);
                long now = android.os.SystemClock.uptimeMillis();
                cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
                idle();
                return;
            }
        }
        throw new AssertionError("no cell " + index);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}

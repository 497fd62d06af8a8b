package com.brarelin.dame;

import static com.brarelin.dame.AppDriver.barButtons;
import static com.brarelin.dame.AppDriver.click;
import static com.brarelin.dame.AppDriver.idle;
import static com.brarelin.dame.AppDriver.start;
import static com.brarelin.dame.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import app.model.MoveHelper;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import panels.ResultPanel;
import ui.GridRenderer;

/** The bottom bar (menu 80) during a game, and the OK (1) / Cancel (2) buttons of the dialogs it opens. */
@RunWith(RobolectricTestRunner.class)
public class UiBarTest {

    private static MainActivity startLevel(int level) {
        MainActivity activity = start();
        activity.onMenuItemSelected(91, level);
        idle();
        return activity;
    }

    /**
     * 32/67 starts a local two-player game; 32/56 asks before leaving it. After that prompt is
     * cancelled, the round icon's details dialog only closes on OK and the game goes on.
     */
    @Test
    public void twoPlayerGameGuardsMainListAndShowsDetails() {
        MainActivity activity = start();
        activity.onMenuItemSelected(32, 67);
        idle();
        assertEquals(10, activity.gameMode);
        assertEquals(20, activity.screenId);
        assertFalse(activity.busy);
        assertFalse(activity.boardView.game.computerPlaying);
        assertEquals(4, barButtons(activity));

        activity.onMenuItemSelected(32, 56);
        idle();
        assertEquals(25, activity.statusTracker.dialogState);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        click(R.id.dialog_negative);
        assertFalse(notice.isShowing());
        assertFalse(activity.busy);

        activity.thirdIcon.performClick();
        idle();
        GridRenderer details = (GridRenderer) activity.dispatcher.dialogHelper;
        assertEquals(98, details.mode);
        assertTrue(details.items.isEmpty());
        click(R.id.dialog_positive);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.busy);
        assertEquals(4, barButtons(activity));
    }

    /** 80/49 asks to quit; OK ends the game, resets the score and brings back the idle bar. */
    @Test
    public void quitConfirmedReturnsToIdle() {
        MainActivity activity = startLevel(6);
        activity.counterState.record(true);
        activity.onMenuItemSelected(80, 49);
        idle();
        assertEquals(25, activity.statusTracker.dialogState);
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
        assertEquals(21, activity.statusTracker.dialogState);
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
}

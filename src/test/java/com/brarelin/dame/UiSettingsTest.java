package com.brarelin.dame;

import static com.brarelin.dame.AppDriver.idle;
import static com.brarelin.dame.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CheckableViewHolder;
import config.FeatureSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import screens.StatKeys;
import text.Codec;

/** What MainActivity keeps in the preferences: a settings change and the local statistics. */
@RunWith(RobolectricTestRunner.class)
public class UiSettingsTest {

    /**
     * Ticking "coordinates" in the settings (80/84) runs through onOptionChanged and the store to
     * ConfigBuilder, redraws the board and icons, and is read back on the next start. (The other
     * options' keys are hidden strings in MainActivity, so only this one is kept.)
     */
    @Test
    public void coordinatesChangeIsAppliedAndKept() {
        MainActivity activity = start();
        activity.onMenuItemSelected(80, 84);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        CheckableViewHolder row = (CheckableViewHolder) rows.findViewHolderForAdapterPosition(3);
        assertTrue(row.checkBox.isShown());
        Object grid = activity.boardView.grid.getAdapter();
        FeatureSettings style = activity.boardStyle;
        assertFalse(activity.settings.source.showCoordinates);

        row.checkBox.performClick();

        assertTrue(activity.settings.source.showCoordinates);
        assertNotSame(grid, activity.boardView.grid.getAdapter());
        assertNotSame(style, activity.boardStyle);
        assertTrue(start().settings.source.showCoordinates);
    }

    /** Results against the computer are counted per level and outcome; a two-player result is not counted. */
    @Test
    public void statisticsAreCountedPerLevel() {
        MainActivity activity = start();
        play(activity, 6, 2);
        play(activity, 6, 2);
        play(activity, 24, 1);
        activity.onMenuItemSelected(32, 67);
        idle();
        activity.onGameResult(2, null);
        idle();

        String six = activity.getModeTitle(6);
        String twentyFour = activity.getModeTitle(24);
        String win = Codec.decode(StatKeys.WIN);
        String loss = Codec.decode(StatKeys.LOSS);
        assertEquals(2, activity.prefs().getInt(six + win, 0));
        assertEquals(0, activity.prefs().getInt(six + loss, 0));
        assertEquals(1, activity.prefs().getInt(twentyFour + loss, 0));
        assertEquals(0, activity.prefs().getInt(twentyFour + win, 0));
        long counters = activity.prefs().getAll().keySet().stream()
                .filter(k -> k.endsWith(win) || k.endsWith(loss)).count();
        assertEquals(2, counters);
    }

    // Plays a level to the given result (2: the player wins) and quits with the result dialog's OK.
    private static void play(MainActivity activity, int level, int winner) {
        activity.onMenuItemSelected(91, level);
        idle();
        activity.onGameResult(winner, null);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        idle();
        assertTrue(activity.busy);
    }
}

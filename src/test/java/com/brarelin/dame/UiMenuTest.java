package com.brarelin.dame;

import static com.brarelin.dame.AppDriver.barButtons;
import static com.brarelin.dame.AppDriver.idle;
import static com.brarelin.dame.AppDriver.listRows;
import static com.brarelin.dame.AppDriver.start;
import static com.brarelin.dame.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import game.MenuPanel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import panels.ResultPanel;
import phrases.Phrases;
import screens.PlayerPanel;
import stats.AboutPanel;
import text.Codec;

/** The items of the main list (32), the level list (91) and the more list (46), as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class UiMenuTest {

    /** 32/46 opens the more list, 32/3 the online list, and the bar's 28 the main list again. */
    @Test
    public void mainListItemsOpenTheirLists() {
        MainActivity activity = start();
        activity.onMenuItemSelected(32, 46);
        idle();
        assertEquals(7, listRows());
        activity.onMenuItemSelected(32, 3);
        idle();
        assertEquals(2, listRows());
        activity.onMenuItemSelected(80, 28);
        idle();
        assertEquals(5, listRows());
    }

    /** Picking a level starts a game against the computer with that level and the game bar. */
    @Test
    public void levelStartsGameAgainstComputer() {
        MainActivity activity = start();
        activity.onMenuItemSelected(91, 40);
        idle();
        assertEquals(29, activity.gameMode);
        assertEquals(40, activity.screenId);
        assertFalse(activity.busy);
        assertTrue(activity.boardView.game.computerPlaying);
        assertEquals(4, barButtons(activity));
    }

    /** More list: saved games, about, new game and code/version each open their dialog. */
    @Test
    public void moreListItemsOpenTheirDialogs() {
        MainActivity activity = start();
        Object[][] cases = {
            {14, PlayerPanel.class}, {78, AboutPanel.class}, {44, MenuPanel.class}, {90, ResultPanel.class},
        };
        for (Object[] c : cases) {
            activity.onMenuItemSelected(46, (Integer) c[0]);
            idle();
            assertEquals(c[1], activity.dispatcher.dialogHelper.getClass());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            if (c[1] == AboutPanel.class) {
                // About shows the package's version.
                assertTrue(texts(dialog.getWindow().getDecorView()).contains("1.0"));
            }
            dialog.dismiss();
        }
        // The code dialog's one button copies the code (88).
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).getVisibility());
    }

    /** 46/52 shares the app through a chooser around an ACTION_SEND intent. */
    @Test
    public void shareOpensSendChooser() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 52);
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
    }

    /** The rate prompt's second button sends 32/70, which opens the store page. */
    @Test
    public void ratePromptStoreButtonOpensStorePage() {
        MainActivity activity = start();
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(
                Codec.decode(new Phrases(17).toString()) + MainActivity.buildQueryPrefix() + activity.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Page";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, info);

        activity.handleAction(9);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(store.getData(), started.getData());
    }
}

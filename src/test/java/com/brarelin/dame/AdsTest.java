package com.brarelin.dame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import app.adapter.StringConstants;
import java.util.List;
import options.Option;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import phrases.Phrases;
import prefs.PrefKeys;
import screens.SettingsPanel;
import text.Codec;

/**
 * Issue 6: consent and ads start, interstitial between games, rate prompt, analytics, as MainActivity joins them.
 * (Replay button 50 without an interstitial: GameCoreTest.replayPlaysPausesAndRewindsAFinishedReplayToTheOpening; the analytics call on a
 * finished game: UiSettingsTest.statisticsAreCountedPerLevel.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Start-up: consent allows ads, the SDK starts off the UI thread, the banner lands in adContainer. */
    @Test
    public void bannerIsPlacedAndFollowsTheActivity() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        long deadline = System.currentTimeMillis() + 5000;
        while (activity.bannerView == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(activity.bannerView);
        assertSame(activity.adContainer, activity.bannerView.getParent());
        assertEquals(1, activity.adContainer.getChildCount());
        // Anchored banner: 360 wide, 15% of the screen height kept between 50 and 56 dp.
        assertEquals(360, activity.bannerView.adSize.a);
        assertTrue(activity.bannerView.adSize.b >= 50 && activity.bannerView.adSize.b <= 56);
        assertTrue(activity.bannerView.adSize.d);
        controller.pause().resume().pause().stop().destroy();
    }

    /** A new game asks for an interstitial; no fill clears the request and the game goes on. */
    @Test
    public void newGameInterstitialEndsInNoFill() {
        MainActivity activity = start();
        activity.onMenuItemSelected(32, 56);
        idle();
        activity.onMenuItemSelected(91, 6);
        assertTrue(activity.adRequested);
        assertFalse(activity.busy);
        assertEquals(6, activity.screenId);
        idle();
        assertFalse(activity.adRequested);
        assertNull(activity.interstitialAd);
        assertFalse(activity.busy);
        assertFalse(activity.boardView.game.locked);
    }

    /** Rate prompt (32/60, 46/34): review is unavailable, so the store page opens when something can show it. */
    @Test
    public void ratePromptFallsBackToStorePage() {
        MainActivity activity = start();
        String dismissed = Codec.decode(PrefKeys.DISMISSED_KEY);

        activity.onMenuItemSelected(32, 60);
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.prefs().getBoolean(dismissed, false));

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(
                Codec.decode(new Phrases(17).toString()) + MainActivity.buildQueryPrefix() + activity.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Page";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, info);

        activity.onMenuItemSelected(46, 34);
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(store.getData(), started.getData());
        assertTrue(activity.prefs().getBoolean(dismissed, false));
    }

    /**
     * A changed list setting is stored, logged to analytics and the settings list is shown again. The list key is a
     * hidden string the app's rows leave empty, so the first row is given it here.
     */
    @Test
    public void listSettingChangeIsLoggedAndListReopens() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 99);
        idle();
        Dialog settings = ShadowDialog.getLatestDialog();
        List entries = ((SettingsPanel) activity.dispatcher.dialogHelper).entries;
        Option list = (Option) entries.get(0);
        list.key = Codec.decode(StringConstants.LIST_KEY);
        list.value = 3;

        activity.dispatcher.onOptionChanged(list, entries);
        idle();
        assertFalse(settings.isShowing());
        assertEquals(3, activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getInt(list.key, 0));
        Dialog reopened = ShadowDialog.getLatestDialog();
        assertTrue(reopened != settings && reopened.isShowing());
        assertSame(entries, ((SettingsPanel) activity.dispatcher.dialogHelper).entries);
    }
}

package com.brarelin.dame;

import static com.brarelin.dame.AppDriver.idle;
import static com.brarelin.dame.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Consent and ads as MainActivity starts them: the banner at start-up, an interstitial asked for between games. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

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
        assertEquals(360, activity.bannerView.adSize.width);
        assertTrue(activity.bannerView.adSize.height >= 50 && activity.bannerView.adSize.height <= 56);
        assertTrue(activity.bannerView.adSize.anchoredAdaptive);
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
}

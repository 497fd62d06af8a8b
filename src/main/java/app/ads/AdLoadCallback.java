/*
 * Receives the result of an interstitial load for MainActivity. A failure clears the stored ad and
 * a success stores it; both lower adRequested. A loaded ad gets a FullScreenAdCallback that
 * reaches the activity through this object.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.brarelin.dame.MainActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        MainActivity activity = this.activity;
        activity.interstitialAd = null;
        activity.adRequested = false;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        InterstitialAd loadedAd = (InterstitialAd) interstitialAd;
        MainActivity activity = this.activity;
        activity.interstitialAd = loadedAd;
        activity.adRequested = false;
        // The full-screen callback keeps a reference to this callback, which is how it later
        // reaches the activity.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}

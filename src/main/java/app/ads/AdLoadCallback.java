package app.ads;

import C1.m_2;

import com.brarelin.dame.MainActivity;
import com.google.android.gms.internal.ads.zzbmq;

/**
 * Both outcomes clear adRequested, so a new request is allowed after either a load or a failure.
 */
public final class AdLoadCallback extends P1.b_2 {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(m_2 error) {
        MainActivity activity = this.activity;
        activity.interstitialAd = null;
        activity.adRequested = false;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        P1.a_2 interstitialAd = (P1.a_2) ad;
        zzbmq loadedAd = (zzbmq) interstitialAd;
        MainActivity activity = this.activity;
        activity.interstitialAd = loadedAd;
        activity.adRequested = false;
        // Registered after the ad is stored, so its callbacks can clear activity.interstitialAd
        // later.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }
}

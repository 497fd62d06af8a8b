package P1;

import C1.m_2;

/** Stand-in for the AdMob SDK's InterstitialAdLoadCallback (not served here). */
public abstract class b_2 {
    public void onAdFailedToLoad(m_2 error) {
    }

    public void onAdLoaded(Object ad) {
    }
}

package P1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import C1.g_2;
import C1.l_2;
import C1.m_2;

/**
 * Stand-in for the AdMob SDK's InterstitialAd (not served here). Every load ends, on the main
 * thread, in the failed-to-load callback (no fill), so no interstitial is ever created.
 */
public abstract class a_2 {
    public static void load(Context context, String adUnitId, g_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new m_2());
            }
        });
    }

    public abstract void setFullScreenContentCallback(l_2 callback);
}

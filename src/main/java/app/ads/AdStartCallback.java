package app.ads;

import com.brarelin.dame.MainActivity;
import com.google.android.ump.ConsentInformation;

public final class AdStartCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public AdStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    // Starts the ad setup once, on a background thread, when ads may be requested.
    public final void onConsentInfoUpdateSuccess() {
        MainActivity activity = this.activity;
        // getAndSet lets only the first caller with consent start the thread, even if calls
        // overlap or repeat.
        if (activity.consentInfo.canRequestAds() && !activity.adInitStarted.getAndSet(true)) {
            Thread thread = new Thread(new AdSetupRunnable(activity, 0));
            thread.start();
        }
    }
}

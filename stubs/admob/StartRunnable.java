package admob;

import android.content.Context;

/** Stand-in for the AdMob SDK's background start runnable (not served here). */
public final class StartRunnable implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public StartRunnable(MobileAdsSettingManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.start(context);
    }
}

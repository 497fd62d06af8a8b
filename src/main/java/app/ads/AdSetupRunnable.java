/*
 * Sets up mobile ads in two stages for MainActivity. Kind 0, started on a new thread by
 * AdStartCallback, initializes the shared MobileAdsSettingManager once. Concurrent callers join
 * its listener list, later callers only query status, and the first caller creates the client and
 * starts it on a background executor or on the calling thread, depending on flags. Each exit from
 * the initialize block leads to posting kind 1 to the UI thread, which builds the anchored banner,
 * sizes it from the screen height, places it in adContainer and loads an ad request.
 */
package app.ads;

import admob.BackgroundExecutors;
import admob.InitStatusListener;
import admob.MobileAdsSettingManager;
import admob.StartRunnable;

import admob.ClientLogger;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.brarelin.dame.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.StartFlags;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.AdHandler;

import app.ads.client.ClientRegistry;
import app.ads.util.MainThread;
import app.dispatch.TaggedDispatcher;
import app.context.HiddenSettingText;
import text.Codec;

public final class AdSetupRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public AdSetupRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MainActivity activity = this.activity;
                InitCallback initCallback = new InitCallback();
                MobileAdsSettingManager initializer = MobileAdsSettingManager.getInstance();
                Object lock = initializer.lock;
                // Breaking out of this labeled block skips client creation but still reaches the
                // runOnUiThread below, so the banner is built either way.
                initialize: {
                    synchronized (lock) {
                        // While another caller is mid-initialization, this callback only joins the
                        // listener list and is notified along with the others.
                        if (initializer.initializing) {
                            initializer.initListeners.add(initCallback);
                            break initialize;
                        }
                        if (initializer.initialized) {
                            // Lock order is the first lock, then initializer.settingManagerLock. The block below
                            // takes initializer.settingManagerLock only after releasing the first lock, so the
                            // nesting is never reversed.
                            synchronized (initializer.settingManagerLock) {
                                boolean ready = initializer.client != null;
                                Preconditions.checkState(ready, "MobileAds.initialize() must be called prior to getting initialization status.");
                                try {
                                    MobileAdsSettingManager.initializationStatus(initializer.client.getAdapterStatus());
                                } catch (RemoteException e) {
                                    ClientLogger.error("Unable to get Initialization status.");
                                }
                            }
                            break initialize;
                        }
                        // Setting initializing inside the lock lets only one caller go on to
                        // create the client; that setup runs after the first lock is released.
                        initializer.initializing = true;
                        initializer.initListeners.add(initCallback);
                    }
                    synchronized (initializer.settingManagerLock) {
                        try {
                            initializer.createClient(activity);
                            initializer.client.setInitListener(new InitStatusListener(initializer));
                            initializer.client.setAdapterCreator(new MediationAdapterCreator());
                            initializer.requestConfiguration.getClass();
                            initializer.requestConfiguration.getClass();
                        } catch (RemoteException e) {
                            ClientLogger.warn("MobileAdsSettingManager initialization failed", e);
                        }
                        // Flags are initialized with the activity before the thread choice below
                        // reads startOnBackgroundThread.
                        Flags.initialize(activity);
                        selectThread: {
                            // Both executor paths also need the startOnBackgroundThread flag. The
                            // first executor wins when its start flag is on, otherwise the
                            // secondary is tried, and if neither applies, start runs on this
                            // thread, which is the worker thread when launched from
                            // AdStartCallback.
                            if (((Boolean) StartFlags.useBackgroundExecutor.get()).booleanValue()) {
                                Flag threadFlag = Flags.startOnBackgroundThread;
                                if (((Boolean) ClientRegistry.instance.flags.read(threadFlag)).booleanValue()) {
                                    ClientLogger.debug("Initializing on bg thread");
                                    BackgroundExecutors.background.execute(new StartRunnable(initializer, activity, 0));
                                    break selectThread;
                                }
                            }
                            if (((Boolean) StartFlags.useSecondaryExecutor.get()).booleanValue()) {
                                Flag threadFlag = Flags.startOnBackgroundThread;
                                if (((Boolean) ClientRegistry.instance.flags.read(threadFlag)).booleanValue()) {
                                    BackgroundExecutors.secondary.execute(new StartRunnable(initializer, activity, 1));
                                } else {
                                    ClientLogger.debug("Initializing on calling thread");
                                    initializer.start(activity);
                                }
                            } else {
                                ClientLogger.debug("Initializing on calling thread");
                                initializer.start(activity);
                            }
                        }
                    }
                }
                activity.runOnUiThread(new AdSetupRunnable(activity, 1));
                return;
            default:
                MainActivity hostActivity = this.activity;
                // FOCUS_BLOCK_DESCENDANTS keeps the banner's child views from taking focus.
                hostActivity.bannerView = new AdView(hostActivity);
                hostActivity.bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                BaseAdView adLifecycle = hostActivity.bannerView;
                AdSize adSize = AdSize.INVALID;
                AdHandler sharedInstance = MainThread.handler;
                Context applicationContext = hostActivity.getApplicationContext();
                // Application-context resources are preferred, with the activity as fallback when
                // the application context is null.
                Resources resources = (applicationContext != null ? applicationContext : hostActivity).getResources();
                DisplayMetrics displayMetrics;
                int heightDp = -1;
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    // Dividing pixels by density gives the screen height in dp, rounded to a whole
                    // number.
                    heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                }
                // Banner height: 15% of the screen height in dp, kept between 50 and 90.
                if (heightDp == -1) {
                    // If resources, metrics or configuration are missing, heightDp stays -1 and
                    // the preset AdSize.BANNER is used.
                    adSize = AdSize.BANNER;
                } else {
                    // Example: 800 dp gives round(120) = 120, capped to 90; the next cap of
                    // round(360 / 320 × 50) = round(56.25) = 56 lowers it to 56, and the floor of
                    // 50 holds. 300 dp gives 45, which is raised to 50. Width is fixed at 360.
                    int min = Math.min(90, Math.round(heightDp * 0.15f));
                    int max = Math.max(Math.min(Math.round(360 / 320.0f * 50.0f), min), 50);
                    adSize = new AdSize(360, max);
                }
                // The anchored flag is set on whichever size was chosen, before the size is handed
                // to the view.
                adSize.anchoredAdaptive = true;
                adLifecycle.setAdSize(adSize);
                // The ad unit id is decoded at run time from HiddenSettingText(13).
                hostActivity.bannerView.setAdUnitId(Codec.decode(new HiddenSettingText(13).toString()));
                // Clearing the container first means it holds only this banner if kind 1 runs
                // again.
                hostActivity.adContainer.removeAllViews();
                hostActivity.adContainer.addView(hostActivity.bannerView);
                TaggedDispatcher dispatcher = new TaggedDispatcher(1);
                AdRequest request = new AdRequest(dispatcher);
                // loadAd comes last, after the view has its size, unit id and parent.
                hostActivity.bannerView.loadAd(request);
                return;
        }
    }
}

package app.ads;

import K1.S0_2;
import K1.T0_2;
import K1.U0;
import K1.t_2;

import O1.k_2;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.brarelin.dame.MainActivity;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.internal.ads.zzbcm;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbph;
import com.google.android.gms.internal.ads.zzfrl;

import app.dispatch.TaggedDispatcher;
import app.context.HiddenSettingText;
import text.Codec;

/**
 * Kind 0 runs off the UI thread and sets up the ads SDK, then posts kind 1. Any other kind creates
 * the banner view and loads it, so it must run on the UI thread.
 */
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
                U0 initializer = U0.d();
                Object lock = initializer.a;
                // Every exit from this labeled block falls through to posting kind 1. The banner
                // is built whether or not this call started initialization.
                initialize: {
                    // The flags are checked and set under the first lock, so only one caller goes
                    // on to the initialization below. Later callers only queue initCallback or
                    // read the status.
                    synchronized (lock) {
                        if (initializer.c) {
                            initializer.b.add(initCallback);
                            break initialize;
                        }
                        if (initializer.d) {
                            // Lock order is the first lock, then initializer.e. The block below
                            // takes initializer.e only after releasing the first lock, so the
                            // nesting is never reversed.
                            synchronized (initializer.e) {
                                boolean ready = initializer.f != null;
                                E_2.j("MobileAds.initialize() must be called prior to getting initialization status.", ready);
                                try {
                                    U0.a(initializer.f.zzg());
                                } catch (RemoteException e) {
                                    k_2.d("Unable to get Initialization status.");
                                }
                            }
                            break initialize;
                        }
                        initializer.c = true;
                        initializer.b.add(initCallback);
                    }
                    synchronized (initializer.e) {
                        try {
                            initializer.c(activity);
                            initializer.f.zzs(new T0_2(initializer));
                            initializer.f.zzo(new zzbph());
                            initializer.g.getClass();
                            initializer.g.getClass();
                        } catch (RemoteException e) {
                            k_2.h("MobileAdsSettingManager initialization failed", e);
                        }
                        zzbcv.zza(activity);
                        // A background thread is used only when both the first flag and the shared
                        // thread flag are true. Otherwise the second flag decides.
                        selectThread: {
                            if (((Boolean) zzbet.zza.zze()).booleanValue()) {
                                zzbcm threadFlag = zzbcv.zzlv;
                                if (((Boolean) t_2.d.c.zzb(threadFlag)).booleanValue()) {
                                    k_2.b("Initializing on bg thread");
                                    O1.c_2.a.execute(new S0_2(initializer, activity, 0));
                                    break selectThread;
                                }
                            }
                            if (((Boolean) zzbet.zzb.zze()).booleanValue()) {
                                zzbcm threadFlag = zzbcv.zzlv;
                                if (((Boolean) t_2.d.c.zzb(threadFlag)).booleanValue()) {
                                    O1.c_2.b.execute(new S0_2(initializer, activity, 1));
                                } else {
                                    k_2.b("Initializing on calling thread");
                                    initializer.b(activity);
                                }
                            } else {
                                k_2.b("Initializing on calling thread");
                                initializer.b(activity);
                            }
                        }
                    }
                }
                // View creation happens in kind 1, which is posted to the UI thread because views
                // may only be touched there.
                activity.runOnUiThread(new AdSetupRunnable(activity, 1));
                return;
            default:
                MainActivity hostActivity = this.activity;
                hostActivity.bannerView = new C1.i(hostActivity);
                hostActivity.bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                C1.k_2 adLifecycle = hostActivity.bannerView;
                C1.h adSize = C1.h.i;
                zzfrl sharedInstance = O1.e.b;
                Context applicationContext = hostActivity.getApplicationContext();
                // Falls back to the activity's own resources when the application context is null.
                Resources resources = (applicationContext != null ? applicationContext : hostActivity).getResources();
                DisplayMetrics displayMetrics;
                int heightDp = -1;
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                        && resources.getConfiguration() != null) {
                    heightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                }
                // Banner height: 15% of the screen height in dp, kept between 50 and 90.
                if (heightDp == -1) {
                    // If resources, metrics or configuration are missing, heightDp stays -1 and
                    // the preset C1.h.k is used.
                    adSize = C1.h.k;
                } else {
                    int min = Math.min(90, Math.round(heightDp * 0.15f));
                    // 360 / 320 × 50 rounds to 56, so the result lies between 50 and 56. For
                    // example, 640 dp gives 96, capped to 90, then 56. A height of 300 dp gives
                    // 45, raised to 50.
                    int max = Math.max(Math.min(Math.round(360 / 320.0f * 50.0f), min), 50);
                    adSize = new C1.h(360, max);
                }
                adSize.d = true;
                adLifecycle.setAdSize(adSize);
                hostActivity.bannerView.setAdUnitId(Codec.decode(new HiddenSettingText(13).toString()));
                // Clearing the container first keeps a repeated run from adding a second banner.
                hostActivity.adContainer.removeAllViews();
                hostActivity.adContainer.addView(hostActivity.bannerView);
                TaggedDispatcher dispatcher = new TaggedDispatcher(1);
                C1.g_2 request = new C1.g_2(dispatcher);
                hostActivity.bannerView.b(request);
                return;
        }
    }
}

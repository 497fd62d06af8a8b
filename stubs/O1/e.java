package O1;

import android.os.Looper;

import com.google.android.gms.internal.ads.zzfrl;

/** Stand-in for the AdMob SDK's main-thread handler holder (not served here). */
public final class e {
    public static final zzfrl b = new zzfrl(Looper.getMainLooper());
}

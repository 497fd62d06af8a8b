// Stands for the AdMob SDK's main-thread handler holder.
package app.ads.util;

import android.os.Looper;

import com.google.android.gms.internal.ads.AdHandler;

public final class MainThread {
    public static final AdHandler handler = new AdHandler(Looper.getMainLooper());
}

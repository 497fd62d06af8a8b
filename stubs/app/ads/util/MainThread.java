// Stands for the AdMob SDK's main-thread handler holder.
package app.ads.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

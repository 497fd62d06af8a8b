package app.ads.overlay;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityHelper {

    public static void warmUp() {
    }

    /**
     * The returned loader searches path dexPath before asking the parent loader.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String dexPath) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    /**
     * setShowWhenLocked needs API level 27 or later.
     */
    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}

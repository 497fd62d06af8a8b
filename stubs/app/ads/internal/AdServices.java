// Stands for the AdMob SDK's service singleton as the overlay reads it.
package app.ads.internal;

import android.content.res.Resources;

import app.common.BitmapStore;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final BitmapStore bitmapStore = new BitmapStore();
    public final AppState appState = new AppState();

    // The SDK's app state: its resources and error reporting (nothing is recorded here).
    public static final class AppState {
        public Resources getResources() {
            return null;
        }

        public void reportError(Throwable error, String where) {
        }
    }
}

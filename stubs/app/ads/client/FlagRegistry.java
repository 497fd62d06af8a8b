// Stands for the AdMob SDK's client singleton as its flag store is read.
package app.ads.client;

import com.google.android.gms.internal.ads.FlagStore;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final FlagStore flags = new FlagStore();
}

// Stands for the AdMob SDK's client singleton: its display utilities and its flag store.
package app.ads.client;

import app.ads.support.DisplayUtils;

import com.google.android.gms.internal.ads.FlagStore;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final DisplayUtils displayUtils = new DisplayUtils();
    public final FlagStore flags = new FlagStore();
}

// Stands for the AdMob SDK's client singleton as the close button reads it.
package app.ads.client;

import app.ads.support.DisplayUtils;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final DisplayUtils displayUtils = new DisplayUtils();
}

// Stands for play-services' AdvertisingIdClient: no advertising id here, so never a debug id.
package app.ads.identifier;

import android.content.Context;

import app.common.ServicesUnavailableException;

import java.io.IOException;

public final class AdIdClient {
    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, ServicesUnavailableException {
        return false;
    }
}

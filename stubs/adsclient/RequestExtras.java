// Stands for the AdMob AdRequest builder's extras and test device ids.
package adsclient;

import android.os.Bundle;

import java.util.HashSet;

public final class RequestExtras {
    public final Bundle networkExtras = new Bundle();
    public final HashSet<String> testDeviceIds = new HashSet<>();
}

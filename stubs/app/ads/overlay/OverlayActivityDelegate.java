// Stands for the AdMob SDK's ad overlay activity delegate (only the fields read).
package app.ads.overlay;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class OverlayActivityDelegate {
    public Activity activity;
    public AdOverlayInfoParcel overlayInfo;
    public int closeReason;
}

package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Stand-in for the AdMob SDK's ad WebView (not served here): only the members called. */
public interface zzcfb {
    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    // its context
    Context zzE();

    // the view itself
    View zzF();

    // mark as shown in an overlay
    void zzaq(boolean inOverlay);
}

package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Stand-in for the AdMob SDK's ad WebView (not served here): only the members called. */
public interface AdWebView {
    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    Context getAdContext();

    // the view itself
    View getView();

    // marks it as shown in an overlay
    void setInOverlay(boolean inOverlay);
}

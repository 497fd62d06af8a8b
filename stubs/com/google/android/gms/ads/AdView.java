package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the AdMob SDK's AdView (not served here): the banner view, see BaseAdView. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}

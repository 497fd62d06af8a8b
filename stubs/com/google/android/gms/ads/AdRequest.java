package com.google.android.gms.ads;

import app.dispatch.TaggedDispatcher;

/** Stand-in for the AdMob SDK's AdRequest (not served here), built from its builder. */
public final class AdRequest {
    public AdRequest(TaggedDispatcher builder) {
    }
}

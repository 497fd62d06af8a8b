// Stands for play-services-base's GoogleApi (obfuscated): a client of one Api; compile-level only.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

public abstract class l_2 {
    public final Context context;
    public final Activity activity;
    public final i api;

    public l_2(Context context, Activity activity, i api, e options, k_2 settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
    }
}

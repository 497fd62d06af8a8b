// Stands for play-services-base's GoogleApi (obfuscated): a client of one Api; compile-level only.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

public abstract class l_2 {
    public l_2(Context context, Activity activity, i api, e options, k_2 settings) {
    }
}

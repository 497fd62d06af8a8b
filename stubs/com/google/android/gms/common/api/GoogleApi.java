// Stands for play-services-base's GoogleApi (not served): a client of one Api; compile-level only.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

public abstract class GoogleApi {
    public GoogleApi(Context context, Activity activity, Api api, Api.ApiOptions options, Settings settings) {
    }

    // GoogleApi.Settings: DEFAULT_SETTINGS is the default.
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}

// Stands for play-services-auth's GoogleSignInOptions (not served): only the JSON reader called.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        new JSONObject(json);
        return new GoogleSignInOptions();
    }
}

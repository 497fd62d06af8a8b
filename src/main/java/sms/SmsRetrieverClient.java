package sms;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.e;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

import smsapi.SmsClientBuilder;

/**
 * Client for the SmsRetriever API. The API object, its key and its builder are static, so all
 * instances share them.
 */
abstract public class SmsRetrieverClient extends l_2 {

    static private final h clientKey = new h();
    private static final com.google.android.gms.common.api.a_2 clientBuilder = new SmsClientBuilder(6);
    private static final i smsApi = new i("SmsRetriever.API", clientBuilder, clientKey);

    public SmsRetrieverClient(Activity activity) {
        // Passes the activity both as context and as host. The Context constructor passes null for
        // the host.
        super(activity, activity, smsApi, e.t, k_2.c);
    }

    public SmsRetrieverClient(Context context) {
        super(context, null, smsApi, e.t, k_2.c);
    }
}

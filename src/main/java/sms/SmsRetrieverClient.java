/*
 * Client base for the SMS Retriever API: every instance shares one static Api built from a
 * ClientKey and SmsClientBuilder, and uses no options and default settings.
 */
package sms;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi.Settings;

import smsapi.SmsClientBuilder;

abstract public class SmsRetrieverClient extends GoogleApi {

    static private final ClientKey clientKey = new ClientKey();
    private static final com.google.android.gms.common.api.Api.AbstractClientBuilder clientBuilder = new SmsClientBuilder(6);
    private static final Api smsApi = new Api("SmsRetriever.API", clientBuilder, clientKey);

    /**
     * The Activity is passed both as the context and as the activity argument; the Context
     * constructor passes null for the latter.
     */
    public SmsRetrieverClient(Activity activity) {
        super(activity, activity, smsApi, ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }

    public SmsRetrieverClient(Context context) {
        super(context, null, smsApi, ApiOptions.NO_OPTIONS, Settings.DEFAULT_SETTINGS);
    }
}

// Stands for the SmsRetriever API's client builder (kind 6); compile-level only.
package smsapi;

import com.google.android.gms.common.api.Api;

public final class SmsClientBuilder extends Api.AbstractClientBuilder {
    public SmsClientBuilder(int kind) {
    }
}

// Stands for the SmsRetriever API's client builder (kind 6); compile-level only.
package smsapi;

import com.google.android.gms.common.api.a_2;

public final class SmsClientBuilder extends a_2 {
    public SmsClientBuilder(int kind) {
    }
}

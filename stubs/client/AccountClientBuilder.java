// Stands for the WorkAccount API's client builder (kind 2); compile-level only.
package client;

import com.google.android.gms.common.api.Api;

public final class AccountClientBuilder extends Api.AbstractClientBuilder {
    public AccountClientBuilder(int kind) {
    }
}

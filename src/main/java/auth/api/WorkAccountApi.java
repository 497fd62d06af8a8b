/*
 * Registers the WorkAccount.API entry once, at class load, from a new client key and an
 * AccountClientBuilder created with argument 2; a WorkAccountClientImpl is also constructed and
 * discarded.
 */
package auth.api;

import client.AccountClientBuilder;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.WorkAccountClientImpl;

public abstract class WorkAccountApi {

    public static final Api WORK_ACCOUNT_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        AccountClientBuilder builder = new AccountClientBuilder(2);
        WORK_ACCOUNT_API = new Api("WorkAccount.API", builder, clientKey);
        new WorkAccountClientImpl();
    }
}

/*
 * Abstract binder stub that also implements AccountServiceInterface and passes null to its
 * superclass constructor.
 */
package auth.api;

import com.google.android.gms.internal.auth.BinderStub;

public abstract class AccountServiceBase extends BinderStub implements AccountServiceInterface {

    public static final int VERSION_CODE = 0;

    protected AccountServiceBase() {
        super(null);
    }
}

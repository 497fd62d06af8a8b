package auth.api;

import com.google.android.gms.internal.auth.zzb;

public abstract class AccountServiceBase extends zzb implements AccountServiceInterface {

    public static final int VERSION_CODE = 0;

    protected AccountServiceBase() {
        super(null);
    }
}

// Stands for play-services-auth's binder stub base (obfuscated, not served).
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class zzb extends Binder implements IInterface {
    protected zzb(String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

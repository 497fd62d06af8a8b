// Stands for play-services-auth's binder stub base (not served).
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStub extends Binder implements IInterface {
    protected BinderStub(String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

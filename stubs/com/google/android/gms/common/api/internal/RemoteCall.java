// Stands for play-services-base's RemoteCall (not served).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface RemoteCall<A, R> {
    void accept(Object client, TaskCompletionSource<R> source) throws RemoteException;
}

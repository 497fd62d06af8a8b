/*
 * Client side of a binder interface: each call writes the interface token and its arguments into a
 * fresh request parcel, sends a blocking transaction with a method-specific code, rethrows any
 * remote exception and decodes an int reply. Both parcels come from the pool and go back in a
 * finally block, so they are recycled even when the call throws.
 */
package ipc.proxy;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callback.CallbackInterface;
import util.ParcelUtils;

// Binder proxy that marshals calls to the remote session service.
public final class ServiceProxy implements SessionInterface {
    /**
     * Must be set before any call, since every method uses it without a check.
     */
    public IBinder remote;

    public boolean registerCallback(CallbackInterface callback) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken(DESCRIPTOR);
            in.writeStrongInterface(callback);
            // Flag 0 makes this a two-way call that waits for the reply; code 3 must match what
            // the remote side dispatches on.
            remote.transact(3, in, out, 0);
            // Rethrows an exception the service wrote into the reply, before any result is read.
            out.readException();
            // Any nonzero int counts as true.
            return out.readInt() != 0;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    public int sendSessionData(CallbackInterface callback, String type, Bundle data) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken(DESCRIPTOR);
            in.writeStrongInterface(callback);
            in.writeString(type);
            // Arguments must be written in the order in which the service reads them.
            ParcelUtils.writeTypedObject(in, data);
            remote.transact(8, in, out, 0);
            out.readException();
            return out.readInt();
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    public boolean requestPrefetch(CallbackInterface callback, Uri uri) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken(DESCRIPTOR);
            in.writeStrongInterface(callback);
            ParcelUtils.writeTypedObject(in, uri);
            remote.transact(7, in, out, 0);
            out.readException();
            return out.readInt() != 0;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    public boolean launchWithUri(CallbackInterface callback, Uri uri, Bundle extras) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken(DESCRIPTOR);
            in.writeStrongInterface(callback);
            ParcelUtils.writeTypedObject(in, uri);
            ParcelUtils.writeTypedObject(in, extras);
            remote.transact(11, in, out, 0);
            out.readException();
            return out.readInt() != 0;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    public boolean warmUpService() throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken(DESCRIPTOR);
            // The only argument is the long 0.
            in.writeLong(0L);
            remote.transact(2, in, out, 0);
            out.readException();
            return out.readInt() != 0;
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    @Override
    public IBinder asBinder() { return remote; }
}

package K1;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AdMob SDK's MobileAds setting manager (not served here). Starting the SDK
 * marks it initialized and drops the queued listeners; nothing is fetched or loaded.
 */
public final class U0 {
    private static U0 instance;

    // a: first lock, b: queued init listeners, c: initializing, d: initialized, e: second lock,
    // f: the client manager, g: request configuration.
    public final Object a = new Object();
    public final ArrayList<Object> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Manager f;
    public final Object g = new Object();

    public static synchronized U0 d() {
        if (instance == null) {
            instance = new U0();
        }
        return instance;
    }

    // Initialization status from the adapter status list.
    public static Object a(Object statuses) {
        return statuses;
    }

    // Creates the client manager.
    public void c(Context context) {
        if (f == null) {
            f = new Manager();
        }
    }

    // Starts the SDK: marked initialized, queued listeners dropped.
    public void b(Context context) {
        synchronized (a) {
            c = false;
            d = true;
            b.clear();
        }
    }

    /** The SDK's client manager: adapter status list, init listener, adapter creator. */
    public static final class Manager {
        public List<Object> zzg() throws RemoteException {
            return new ArrayList<>();
        }

        public void zzs(Object listener) throws RemoteException {
        }

        public void zzo(Object adapterCreator) throws RemoteException {
        }
    }
}

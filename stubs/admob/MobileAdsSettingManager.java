package admob;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AdMob SDK's MobileAds setting manager (not served here). Starting the SDK
 * marks it initialized and drops the queued listeners; nothing is fetched or loaded.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final ArrayList<Object> initListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object settingManagerLock = new Object();
    public ClientManager client;
    public final Object requestConfiguration = new Object();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    // Initialization status from the adapter status list.
    public static Object initializationStatus(Object statuses) {
        return statuses;
    }

    // Creates the client manager.
    public void createClient(Context context) {
        if (client == null) {
            client = new ClientManager();
        }
    }

    // Starts the SDK: marked initialized, queued listeners dropped.
    public void start(Context context) {
        synchronized (lock) {
            initializing = false;
            initialized = true;
            initListeners.clear();
        }
    }

    /** The SDK's client manager: adapter status list, init listener, adapter creator. */
    public static final class ClientManager {
        public List<Object> getAdapterStatus() throws RemoteException {
            return new ArrayList<>();
        }

        public void setInitListener(Object listener) throws RemoteException {
        }

        public void setAdapterCreator(Object adapterCreator) throws RemoteException {
        }
    }
}

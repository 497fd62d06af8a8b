// Stands for Google Sign-In's account Storage (not served): a lock and its SharedPreferences.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public class Storage {
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    public Storage(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + ".signin", Context.MODE_PRIVATE);
    }

    public static Storage getInstance(Context context) {
        return new Storage(context);
    }

    // the key for one account's entry
    public static String storeKey(String prefix, String suffix) {
        return prefix + ":" + suffix;
    }

    // the stored default account id (none is ever stored here)
    public String getSavedDefaultAccountId() {
        return getFromStore("defaultGoogleSignInAccount");
    }

    public String getFromStore(String key) {
        lock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}

// Stands for Google Sign-In's account Storage (obfuscated): a lock and its SharedPreferences.
package crashlytics.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    public final ReentrantLock a = new ReentrantLock();
    public final SharedPreferences b;

    public b_2(Context context) {
        this.b = context.getSharedPreferences(context.getPackageName() + ".signin", Context.MODE_PRIVATE);
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    // the key for one account's entry
    public static String f(String prefix, String suffix) {
        return prefix + ":" + suffix;
    }

    // the stored account id (none is ever stored here)
    public String b() {
        return d("defaultGoogleSignInAccount");
    }

    public String d(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }
}

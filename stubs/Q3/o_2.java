// Stands for Firebase Realtime Database's SyncPoint (obfuscated); compile-level only.
package Q3;

import java.util.ArrayList;

public class o_2 {
    // hasCompleteView
    public boolean f() {
        return false;
    }

    // getCompleteView
    public V3.i d() {
        return null;
    }

    // getQueryViews
    public ArrayList e() {
        return new ArrayList();
    }
}

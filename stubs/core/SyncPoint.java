// Stands for Firebase Realtime Database's SyncPoint; compile-level only.
package core;

import java.util.ArrayList;

public class SyncPoint {
    public boolean hasCompleteView() {
        return false;
    }

    public view.View getCompleteView() {
        return null;
    }

    public ArrayList getQueryViews() {
        return new ArrayList();
    }
}

// Stands for Firebase Realtime Database's SyncTree; compile-level only.
package core;

import view.QuerySpec;

public class SyncTree {
    public ListenProvider listenProvider;

    public static QuerySpec queryForListening(QuerySpec query) {
        return query;
    }

    public Object tagForQuery(QuerySpec query) {
        return null;
    }
}

// Stands for Firebase Realtime Database's SyncTree (obfuscated); compile-level only.
package Q3;

public class w_2 {
    public v_2 e_2;

    // queryForListening
    public static V3.h h(V3.h query) {
        return query;
    }

    // tagForQuery
    public Object j(V3.h query) {
        return null;
    }
}

package database;

import common.Snapshot;

// Stands in for Firebase's ValueEventListener (onDataChange is onMessage).
public interface ValueListener {
    void onMessage(Snapshot snapshot);

    default void onCancelled(DatabaseError error) {
    }
}

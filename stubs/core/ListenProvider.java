// Stands for Firebase Realtime Database's ListenProvider.
package core;

import view.QuerySpec;

public interface ListenProvider {
    void addListener(QuerySpec query, Tag tag, ListenCallback hash, ListenCallback onComplete);

    void stopListening(QuerySpec query);
}

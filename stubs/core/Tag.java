// Stands for Firebase Realtime Database's Tag (imported as ListenTag).
package core;

public class Tag {
    public Long id;
}

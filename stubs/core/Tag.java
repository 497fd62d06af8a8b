// Stands for Firebase Realtime Database's Tag (also named database.ListenTag).
package core;

public class Tag {
    public Long id;
}

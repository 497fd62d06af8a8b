// Stands for Firebase Realtime Database's listen completion callback (also named database.ListenHandle).
package core;

public interface ListenCallback {
}

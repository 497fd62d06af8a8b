// Stands for Firebase Realtime Database's listen completion callback (imported as ListenHandle).
package core;

public interface ListenCallback {
}

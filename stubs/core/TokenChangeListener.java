// Stands for Firebase Realtime Database's TokenProvider.TokenChangeListener.
package core;

public interface TokenChangeListener {
    void onTokenChange(String token);
}

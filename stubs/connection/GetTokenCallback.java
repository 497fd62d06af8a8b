// Stands for Firebase Realtime Database's ConnectionAuthTokenProvider.GetTokenCallback.
package connection;

public interface GetTokenCallback {
    void onSuccess(String token);

    void onError(String error);
}

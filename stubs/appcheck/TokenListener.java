// Stands for Firebase App Check's token listener.
package appcheck;

public interface TokenListener {
    void onAppCheck(AppCheckResult result);
}

// Stands for androidx.activity's ActivityResultCallback.
package result;

public interface ResultCallback {
    void onActivityResult(Object result);
}

// Stands for Crashlytics' FileStore (its files directory).
package crash;

public class FileStore {
    public Object filesDir;
}

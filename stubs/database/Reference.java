package database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

// Stands in for Firebase's DatabaseReference: a location in the in-memory tree.
public class Reference extends Query {

    Reference(Database database, String path) {
        super(database, path, null, false, null);
    }

    public Reference child(String path) {
        return new Reference(database, Database.join(this.path, path));
    }

    // A new child location with a unique, time-ordered key.
    public Reference push() {
        return child(database.pushKey());
    }

    // The last part of the path; null at the root.
    public String getKey() {
        if (path.length() == 0) return null;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    // Writes value here (null deletes); the task completes once the write is applied.
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        database.write(path, value);
        source.setResult(null);
        return source.getTask();
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}

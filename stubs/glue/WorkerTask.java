// Stands for androidx.loader's ModernAsyncTask worker (kind 4): runs the loader's background
// load and posts its result.
package glue;

import android.os.Binder;
import android.os.Process;

import async.BackgroundTask;

import java.util.concurrent.Callable;

public final class WorkerTask implements Callable {
    public final Object owner;

    public WorkerTask(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        BackgroundTask task = (BackgroundTask) owner;
        task.ignoreResult.set(true);
        Object result = null;
        try {
            Process.setThreadPriority(10);
            result = task.callback.loadInBackground();
            Binder.flushPendingCommands();
        } catch (Throwable t) {
            task.cancelled.set(true);
            throw t;
        } finally {
            task.postResult(result);
        }
        return result;
    }
}

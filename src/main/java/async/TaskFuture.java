/*
 * Extends FutureTask so that its done hook, which FutureTask calls once the WorkerTask finishes,
 * fails or is cancelled, reports the outcome through the owner's postResult unless ignoreResult is
 * set. A normal value is posted as is, and a cancellation posts null. Failures are rethrown as
 * RuntimeException, and an interruption is only logged.
 */
package async;

import android.util.Log;

import glue.WorkerTask;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture extends FutureTask {

    public final BackgroundTask owner;

    public TaskFuture(BackgroundTask backgroundTask, WorkerTask workerTask) {
        super(workerTask);
        this.owner = backgroundTask;
    }

    @Override
    public final void done() {
        BackgroundTask backgroundTask = this.owner;
        AtomicBoolean ignoreResult = backgroundTask.ignoreResult;
        try {
            // get does not block here, because done runs only after the future has completed.
            Object result = get();
            if (!ignoreResult.get()) {
                backgroundTask.postResult(result);
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            if (!ignoreResult.get()) {
                backgroundTask.postResult(null);
            }
        } catch (Throwable e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e);
        }
    }
}

/*
 * Runs a TaskCallback's work as a TaskFuture built over a WorkerTask, on a shared static thread
 * pool. When the future completes, postResult wraps the value in a ResultMessage and sends it as
 * code 1 to one shared ResultHandler on the main looper. That handler reads the cancelled flag,
 * updates the callback, counts down latch and moves state from 1 to 3.
 */
package async;

import glue.WorkerTask;

import android.os.Looper;

import loader.TaskCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {

    public static final ThreadPoolExecutor threadPool;
    public static volatile ThreadPoolExecutor executor;
    public static ResultHandler mainHandler;
    public final CountDownLatch latch;
    public final TaskCallback callback;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean ignoreResult;
    public final WorkerTask worker;
    public final TaskFuture future;
    public volatile int state;

    static {
        BackgroundThreadFactory factory = new BackgroundThreadFactory(0);
        LinkedBlockingQueue workQueue = new LinkedBlockingQueue(10);
        // There are five core threads and at most 128 in all. Under ThreadPoolExecutor rules,
        // extra threads start only once the 10-slot queue is full, and idle extras stop after one
        // second. A submission made while all 128 threads are busy and the queue is full is
        // rejected.
        threadPool = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, workQueue, factory);
        executor = threadPool;
    }

    public BackgroundTask(TaskCallback taskCallback) {
        this.callback = taskCallback;
        this.state = 1;
        this.cancelled = new AtomicBoolean();
        this.ignoreResult = new AtomicBoolean();
        this.worker = new WorkerTask(this, 4);
        this.future = new TaskFuture(this, worker);
        this.latch = new CountDownLatch(1);
    }

    // Hands the result to the main thread handler, created lazily.
    public final void postResult(Object result) {
        ResultHandler handler;
        // Locking on the class means concurrent first posts from pool threads create only one
        // handler. The message itself is sent outside the lock.
        synchronized (BackgroundTask.class) {
            if (mainHandler == null) {
                mainHandler = new ResultHandler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.obtainMessage(1, new ResultMessage(this, result)).sendToTarget();
    }

    @Override
    public final void run() {
        callback.finish();
    }
}

/*
 * Handles task results on the looper it is built with, which is the main looper when created by
 * BackgroundTask.postResult. Only message code 1 has any effect: it unpacks the ResultMessage and
 * reads the first result. A cancelled task is ended only if it is still the callback's activeTask.
 * Otherwise a task that is still pendingTask publishes its result to the callback's LiveData
 * observer, and one that is activeTask ends via finish. Either way the latch is counted down and
 * state becomes 3.
 */
package async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import loader.TaskCallback;

import java.util.concurrent.CountDownLatch;

public final class ResultHandler extends Handler {

    public ResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        MutableLiveData liveData;
        ResultMessage resultMessage = (ResultMessage) message.obj;
        int code = message.what;
        if (code != 1) {
            if (code != 2) {
                return;
            }
            return;
        }
        BackgroundTask task = resultMessage.task;
        Object result = resultMessage.results[0];
        if (task.cancelled.get()) {
            CountDownLatch countDownLatch = task.latch;
            try {
                TaskCallback callback = task.callback;
                // The identity check ignores a task that the callback has since replaced with
                // another.
                if (callback.activeTask == task) {
                    SystemClock.uptimeMillis();
                    callback.activeTask = null;
                    callback.finish();
                }
            } finally {
                // Counting down in finally wakes any thread waiting on the latch even when finish
                // throws.
                countDownLatch.countDown();
            }
        } else {
            try {
                TaskCallback callback = task.callback;
                if (callback.pendingTask == task) {
                    // While the callback is released, the result is dropped and pendingTask stays
                    // set.
                    if (!callback.released) {
                        SystemClock.uptimeMillis();
                        callback.pendingTask = null;
                        liveData = callback.observer;
                        if (liveData != null) {
                            // Deliver directly on the main thread, otherwise post it there.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                liveData.setValue(result);
                            } else {
                                liveData.postValue(result);
                            }
                        }
                    }
                } else if (callback.activeTask == task) {
                    SystemClock.uptimeMillis();
                    callback.activeTask = null;
                    callback.finish();
                }
            } finally {
                task.latch.countDown();
            }
        }
        task.state = 3;
    }
}

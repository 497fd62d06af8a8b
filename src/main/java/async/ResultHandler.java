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
        MutableLiveData observer;
        ResultMessage resultMessage = (ResultMessage) message.obj;
        int i = message.what;
        // Code 2 is accepted but does nothing; any other code is ignored.
        if (i != 1) {
            if (i != 2) {
                return;
            }
            BackgroundTask task = resultMessage.task;
            return;
        }
        BackgroundTask task2 = resultMessage.task;
        Object obj = resultMessage.results[0];
        // A cancelled task only finishes the callback if it is still the active task. The latch is
        // counted down even if finish() throws, so waiters are released.
        if (task2.cancelled.get()) {
            CountDownLatch countDownLatch = task2.latch;
            try {
                TaskCallback callback = task2.callback;
                if (callback.activeTask == task2) {
                    SystemClock.uptimeMillis();
                    callback.activeTask = null;
                    callback.finish();
                }
            } finally {
                countDownLatch.countDown();
            }
        } else {
            try {
                TaskCallback callback2 = task2.callback;
                // Only the current pending task delivers its result, and not after the callback is
                // released. Otherwise it is treated like a finished active task.
                if (callback2.pendingTask == task2) {
                    if (!callback2.released) {
                        SystemClock.uptimeMillis();
                        callback2.pendingTask = null;
                        observer = callback2.observer;
                        if (observer != null) {
                            // Deliver directly on the main thread, otherwise post it there.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                observer.setValue(obj);
                            } else {
                                observer.postValue(obj);
                            }
                        }
                    }
                } else if (callback2.activeTask == task2) {
                    SystemClock.uptimeMillis();
                    callback2.activeTask = null;
                    callback2.finish();
                }
            } finally {
                task2.latch.countDown();
            }
        }
        // Skipped if the callback throws, although the latch has already been counted down.
        task2.state = 3;
    }
}

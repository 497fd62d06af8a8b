// Stands for Crashlytics' Utils.awaitEvenIfOnMainThread.
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

public final class TaskWaiter {
    public static Object awaitResult(Task task) throws Exception {
        // Throws on the main thread, unlike Crashlytics.
        return Tasks.await(task, 4, TimeUnit.SECONDS);
    }
}

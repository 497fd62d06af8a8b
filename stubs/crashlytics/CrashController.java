// Stands for Crashlytics' CrashlyticsController: its worker queue.
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class CrashController {
    public final Workers workers = new Workers();

    public static class Workers {
        public final Worker primary = new Worker();
    }

    // CrashlyticsWorker: a task chain on an executor.
    public static class Worker {
        public final Object lock = new Object();
        public Task tail = Tasks.forResult(null);
        public Executor executor = Runnable::run;
    }
}

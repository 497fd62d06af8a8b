// Stands for Crashlytics' CrashlyticsController: its worker queue, the report coordinator and
// the unsent-reports signal.
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public class CrashController {
    public final Workers workers = new Workers();
    public ReportingCoordinator reportingCoordinator = new ReportingCoordinator();
    public Worker commonWorker = new Worker();
    public TaskCompletionSource unsentReportsHandled = new TaskCompletionSource();

    public static void logAnalyticsAppExceptionEvents(CrashController controller) {
    }

    public static class Workers {
        public final Worker primary = new Worker();
    }

    // CrashlyticsWorker: a task chain on an executor.
    public static class Worker {
        public final Object lock = new Object();
        public Task tail = Tasks.forResult(null);
        public Executor executor = Runnable::run;
    }

    // The report store: sendReports(executor, settings) sends cached reports (nothing here).
    public static class ReportingCoordinator {
        public void sendReports(Object executor, Object settings) {
        }
    }
}

// Stands for Crashlytics' core: start time and its background workers; compile-level only.
package crashlytics;

public class CrashlyticsCore {
    public long startTime;
    public Workers crashlyticsWorkers = new Workers();

    // The workers: common.submit(Runnable) runs the runnable.
    public static class Workers {
        public Worker common = new Worker();
    }

    public static class Worker {
        public void submit(Runnable runnable) {
            runnable.run();
        }
    }
}

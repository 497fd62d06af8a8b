// Stands for Crashlytics' "write breadcrumb" runnable; crash reporting records nothing.
package crashlytics;

public class BreadcrumbWriter implements Runnable {
    public BreadcrumbWriter(CrashlyticsCore core, long elapsed, String message, int kind) {
    }

    @Override
    public void run() {
    }
}

// Stands for Crashlytics' breadcrumb handler: logs breadcrumbs through the core; compile-level only.
package crashlytics;

public class BreadcrumbHandler {
    public CrashlyticsCore core;
}

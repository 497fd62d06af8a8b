// Stands for Crashlytics' breadcrumb source: registers the breadcrumb handler.
package crashlytics;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}

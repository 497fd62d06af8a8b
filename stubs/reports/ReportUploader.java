// Stands for a Crashlytics null-object interface (reset / last error).
package reports;

public interface ReportUploader {
    void reset();

    String getLastError();
}

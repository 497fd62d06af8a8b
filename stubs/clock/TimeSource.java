// Stands for Crashlytics' CurrentTimeProvider.
package clock;

public interface TimeSource {
    long millis();
}

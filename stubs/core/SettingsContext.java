// Another name of Crashlytics' CurrentTimeProvider; see clock.TimeSource.
package core;

public interface SettingsContext extends clock.TimeSource {}

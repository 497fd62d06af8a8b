// Stands for Crashlytics' uncaught-exception handling callable; records nothing here.
package crashlytics;

import crashsettings.SettingsProvider;

public final class UncaughtExceptionTask {
    public UncaughtExceptionTask(CrashController controller, long timestampMillis, Throwable ex, Thread thread, SettingsProvider settingsProvider) {
    }
}

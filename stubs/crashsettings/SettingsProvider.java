// Stands for Crashlytics' SettingsProvider (used as a type only).
package crashsettings;

public interface SettingsProvider {
}

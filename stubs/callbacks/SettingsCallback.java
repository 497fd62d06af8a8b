// Stands for a Crashlytics key/value recorder interface.
package callbacks;

public interface SettingsCallback {
    void recordValue(String key, long value);
}

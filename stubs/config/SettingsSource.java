// Stands for Crashlytics' SettingsJsonTransform.
package config;

import clock.TimeSource;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsSource {
    AppSettings parseSettings(TimeSource settingsContext, JSONObject jsonObject) throws JSONException;
}

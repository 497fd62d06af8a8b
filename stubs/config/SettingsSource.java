// Stands for Crashlytics' SettingsJsonTransform.
package config;

import core.SettingsContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsSource {
    AppSettings parseSettings(SettingsContext settingsContext, JSONObject jsonObject) throws JSONException;
}

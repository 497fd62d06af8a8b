// Stands for Crashlytics' Settings (parsed settings JSON).
package config;

import app.settings.SessionSettings;

public final class AppSettings {
    public AppSettings(long expiresAtMillis, SessionSettings sessionData, FeatureSettings featureFlags, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
    }
}

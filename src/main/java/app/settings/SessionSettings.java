package app.settings;

// Evaluation weights for the search: a man counts manValue, a king 3.
public final class SessionSettings {
    public int manValue = 3;

    public SessionSettings() {
    }

    // Crashlytics' session settings (SettingsFetcher.parseSettings) share this class and its one int.
    public SessionSettings(int manValue) {
        this.manValue = manValue;
    }
}

package app.context;

// Hidden setting texts, by id. Their text is hidden, so each reads as "".
public final class SettingsContext {

    public SettingsContext(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

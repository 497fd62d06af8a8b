package app.context;

// Hidden setting texts, by id. Their text is hidden, so each reads as "".
public final class HiddenSettingText {

    public HiddenSettingText(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

package app.labels;

// Hidden label texts, by id. Their text is hidden, so each reads as "".
public final class LabelText {

    public LabelText(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

package app.labels;

// Hidden label texts, by id. Their text is not in the tree, so each reads as "".
public final class LabelText {

    public LabelText(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

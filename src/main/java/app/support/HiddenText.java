package app.support;

// Hidden texts, by kind. Their text is hidden, so each reads as "".
public final class HiddenText {

    public final int kind;

    public HiddenText(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "";
    }
}

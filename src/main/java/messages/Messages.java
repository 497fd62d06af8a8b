package messages;

// Hidden message texts, by id. Their text is hidden, so each reads as "".
public final class Messages {

    public Messages(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

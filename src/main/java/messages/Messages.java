package messages;

// Hidden message texts, by id. Their text is not in the tree, so each reads as "".
public final class Messages {

    public Messages(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

package pieces;

// Hidden label texts, by id. Their text is hidden, so each reads as "".
public final class Labels {

    public Labels(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

package ids;

// Hidden message texts, by id. Their text is hidden, so each reads as "".
public final class RandomId {

    public RandomId(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

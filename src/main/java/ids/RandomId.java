package ids;

// Hidden message texts, by id. Their text is not in the tree, so each reads as "".
public final class RandomId {

    public RandomId(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

package notices;

// Hidden notice texts, by id. Their text is hidden, so each reads as "".
public final class Notices {

    public Notices(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

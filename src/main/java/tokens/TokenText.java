package tokens;

// Hidden token texts, by id. Their text is hidden, so each reads as "".
public final class TokenText {

    public TokenText(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

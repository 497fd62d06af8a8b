package sql;

// Hidden parts of SQL statements, by id. Their text is hidden, so each reads as "".
public final class StatementPart {

    public StatementPart(int id) {
    }

    @Override
    public String toString() {
        return "";
    }
}

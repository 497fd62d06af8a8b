package database;

// Stands in for Firebase's DatabaseError.
public final class DatabaseError {
    private String message;

    public String getMessage() {
        return message;
    }
}

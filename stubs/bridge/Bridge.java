package bridge;

// Stands in for the crash-reporting bridge the database error listener reports to: records nothing.
public final class Bridge {
    public static void notifyError(String message) {
    }
}

package playreview;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play review's error code tables (not served here): messages and names, none known. */
public final class ReviewErrorCodes {
    public static final Map<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> names = new HashMap<>();
}

package g3;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play review's error code tables (not served here): messages and names, none known. */
public final class a_2 {
    public static final Map<Integer, String> a = new HashMap<>();
    public static final Map<Integer, String> b = new HashMap<>();
}

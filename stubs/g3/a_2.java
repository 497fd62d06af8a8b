package g3;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play review's ReviewErrorCode tables (not served here): messages and names. */
public final class a_2 {
    public static final Map<Integer, String> a = new HashMap<>();
    public static final Map<Integer, String> b = new HashMap<>();

    static {
        a.put(-1, "The Play Store app is either not installed or not the official version.");
        b.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}

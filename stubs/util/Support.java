// Stands for Firebase helpers: an assertion (check), path strings, and reCAPTCHA token wrapping.
package util;

import java.util.List;

public class Support {
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    public static String pathString(List<String> path) {
        return path.isEmpty() ? "/" : String.join("/", path);
    }

    public Object wrapToken(String token) {
        return token;
    }
}

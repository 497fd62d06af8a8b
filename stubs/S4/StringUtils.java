// Stands for the Kotlin stdlib's String.regionMatches (an obfuscated outline).
package S4;

public final class StringUtils {
    public static boolean regionMatches(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}

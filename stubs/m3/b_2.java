// Firebase's hardAssert (util.Support.check) under its obfuscated name.
package m3;

public class b_2 extends util.Support {
    public static void u(boolean condition, String message) {
        check(condition, message);
    }
}

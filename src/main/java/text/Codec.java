package text;

import contracts.Localizer;

// The app's string helper. Strings stay as they are: bytes become text as they stand, the
// localized form passes that text through the localizer.
public class Codec {

    public static String decode(byte[] bytes) {
        return new String(bytes);
    }

    public static String decode(String text) {
        return text;
    }

    public static String localized(byte[] bytes, Localizer localizer) {
        return localizer.translate(new String(bytes));
    }

    public static String resolve(Localizer localizer, String text) {
        return localizer.translate(text);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}

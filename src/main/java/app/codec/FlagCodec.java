package app.codec;

// How a saved game stores a rule flag.
public class FlagCodec {

    // A rule flag is stored as 1 (on) or 0 (off).
    public static int encodeFlag(boolean flag) {
        return flag ? 1 : 0;
    }
}

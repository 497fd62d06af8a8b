package app.codec;

// Another name of text.Codec, plus how a saved game stores a rule flag.
public class TextCodec extends text.Codec {

    // A rule flag is stored as 1 (on) or 0 (off).
    public static int encodeFlag(boolean flag) {
        return flag ? 1 : 0;
    }
}

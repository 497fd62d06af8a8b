package pairing;

/**
 * The text line CallbackAdapter kind 19 answers on: output is where replies go, prefix starts
 * them. Nothing constructs kind 19, and what handle did with a marked line is not in the tree,
 * so it takes none.
 */
public final class TextChannel {
    public Object output;
    public Object prefix;

    public static void handle(TextChannel channel, boolean marked, String line) {
    }
}

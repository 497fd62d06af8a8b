package pairing;

/**
 * The text line CallbackAdapter kind 19 answers on: output is where replies go, prefix starts
 * them. Nothing constructs kind 19; handle takes no action on a line.
 */
public final class TextChannel {
    public Object output;
    public Object prefix;

    public static void handle(TextChannel channel, boolean marked, String line) {
    }
}

package app.devices;

/** One entry of the message list; key is the text sent. */
public final class MessageEntry {
    public String key;

    public MessageEntry(String key) {
        this.key = key;
    }
}

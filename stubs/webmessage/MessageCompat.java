// Stands for androidx.webkit WebMessageCompat (string or array-buffer payload).
package webmessage;

public class MessageCompat {
    public final Object data;

    public MessageCompat(String data) {
        this.data = data;
    }

    public MessageCompat(byte[] data) {
        this.data = data;
    }
}

// Stands for androidx.webkit WebMessageCompat (string or array-buffer payload).
package webmessage;

public class MessageCompat {
    public MessageCompat(String data) {
    }

    public MessageCompat(byte[] data) {
    }
}

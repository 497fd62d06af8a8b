// Stands for androidx.webkit WebMessageCompat (string or array-buffer payload, with its ports).
package webmessage;

import platform.PlatformWrapper;

public class MessageCompat {
    public final PlatformWrapper[] ports;

    public MessageCompat(String data, PlatformWrapper[] ports) {
        this.ports = ports;
    }

    public MessageCompat(byte[] data, PlatformWrapper[] ports) {
        this.ports = ports;
    }
}

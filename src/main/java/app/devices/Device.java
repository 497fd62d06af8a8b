package app.devices;

/** One entry of the message list; key is the text sent. */
public final class Device {
    public String key;

    public Device(String key) {
        this.key = key;
    }
}

// Stands for Firebase Realtime Database's PersistentConnection OutstandingListen.
package connection;

public final class OutstandingListen {
    public final ListenSpec spec;
    public final Long tag;

    public OutstandingListen(Object listener, ListenSpec spec, Long tag, Object hashFunction) {
        this.spec = spec;
        this.tag = tag;
    }
}

// Stands for Firebase Realtime Database's PersistentConnection OutstandingListen.
package connection;

public final class OutstandingListen {
    public final Object listener;
    public final ListenSpec spec;
    public final Long tag;
    public final Object hashFunction;

    public OutstandingListen(Object listener, ListenSpec spec, Long tag, Object hashFunction) {
        this.listener = listener;
        this.spec = spec;
        this.tag = tag;
        this.hashFunction = hashFunction;
    }
}

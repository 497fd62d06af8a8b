package messaging;

import common.Snapshot;

import database.Database;
import database.Reference;
import database.ValueListener;

import java.util.HashSet;

import net.MessageListener;

/**
 * A named text channel on the realtime database. A message is pushed under the channel's node
 * and reaches every member in order, the sender too (bySelf). A member is connected from the
 * start and also gets the messages already there.
 */
public class Channel implements ValueListener {
    public final MessageListener listener;
    public final Reference target;
    public final HashSet<String> delivered = new HashSet<>();
    public final HashSet<String> sent = new HashSet<>();
    public boolean listening;

    public Channel(MessageListener listener, String address) {
        this.listener = listener;
        this.target = Database.getInstance().getReference(address);
        listening = true;
        target.addValueEventListener(this);
    }

    protected Channel() {
        this.listener = null;
        this.target = null;
    }

    // Clears the old messages, then sends message.
    public final void start(String message) {
        target.setValue(null);
        send(message);
    }

    public final void send(String message) {
        Reference node = target.push();
        sent.add(node.getKey());
        node.setValue(message);
    }

    // Stops listening; sending still works.
    public final void close() {
        listening = false;
        target.removeEventListener(this);
    }

    @Override
    public void onMessage(Snapshot snapshot) {
        for (Snapshot child : snapshot.getChildren()) {
            if (!listening) {
                return;
            }
            Object value = child.getValue();
            if (value instanceof String && delivered.add(child.getKey())) {
                listener.onStringReceived((String) value, sent.contains(child.getKey()));
            }
        }
    }
}

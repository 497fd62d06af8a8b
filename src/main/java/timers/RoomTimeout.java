package timers;

import net.MessageListener;

import room.RoomState;

/** Listens on the opponent's channel once a room is paired; lastHeard is when it last spoke. */
public final class RoomTimeout implements MessageListener {
    public final RoomState state;
    public final int kind;
    public long lastHeard;

    public RoomTimeout(RoomState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onStringReceived(String message, boolean bySelf) {
        if (!bySelf) {
            lastHeard = System.currentTimeMillis();
        }
    }
}

package room;

/** The online session's state: timer is the opponent's channel (a Handle), stats the MatchStats. */
public final class RoomState {
    public Object timer;
    public Object stats;
}

package app.state;

/**
 * The game's status: the dialog state, this device's side (1 or 2), the side that starts (1 or 2),
 * the opponent channel and the activity.
 */
public final class MatchStatus {
    public int dialogState;
    public int localSide;
    public int startingSide;
    public Object channel;
    public Object activity;
}

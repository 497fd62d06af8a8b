package androidx.emoji2.text;

/**
 * The game's status (an app class under a library package name): a the dialog state, b this
 * device's side (1 or 2), c the side that starts (1 or 2), d the opponent channel, f the activity.
 */
public final class o_2 {
    public int a;
    public int b;
    public int c;
    public Object d;
    public Object f;
}

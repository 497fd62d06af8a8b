package C1;

/** Stand-in for the AdMob SDK's AdSize (not served here): width and height in dp. */
public final class h {
    // INVALID
    public static final h i = new h(0, 0);
    // BANNER
    public static final h k = new h(320, 50);

    public final int a;
    public final int b;
    // Set for an anchored adaptive size.
    public boolean d;

    public h(int width, int height) {
        this.a = width;
        this.b = height;
    }
}

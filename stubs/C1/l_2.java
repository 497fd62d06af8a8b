package C1;

/**
 * Stand-in for the AdMob SDK's FullScreenContentCallback (not served here): a() dismissed,
 * b() failed to show, c() shown.
 */
public abstract class l_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}

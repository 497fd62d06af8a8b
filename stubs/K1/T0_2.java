package K1;

/** Stand-in for the AdMob SDK's init-status listener handed to the client manager (not served here). */
public final class T0_2 {
    public T0_2(U0 manager) {
    }
}

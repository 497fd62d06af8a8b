package edgetoedge;

/** Stand-in for EdgeToEdge's default navigation bar scrims (private in androidx.activity). */
public final class DefaultScrims {
    public static final int LIGHT = 0xe6ffffff;
    public static final int DARK = 0x801b1b1b;
}

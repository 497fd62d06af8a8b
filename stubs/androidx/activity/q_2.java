package androidx.activity;

/** Stand-in for EdgeToEdge's default navigation bar scrims (private in androidx.activity). */
public final class q_2 {
    public static final int a = 0xe6ffffff;
    public static final int b = 0x801b1b1b;
}

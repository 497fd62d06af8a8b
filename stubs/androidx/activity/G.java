package androidx.activity;

/** Stand-in for androidx.activity.SystemBarStyle (its constructor is private): the scrims of one bar. */
public final class G {
    public final int lightScrim;
    public final int darkScrim;

    public G(int lightScrim, int darkScrim, F_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}

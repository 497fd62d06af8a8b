package prefs;

// Preference keys. Their names are hidden; each key only has to differ from the others.
public final class PrefKeys {

    public static final String FIRST_RUN_KEY = "k01";
    public static final String COUNT_KEY = "k02";
    // Set once the store or the review has been opened; it stops the launch count.
    public static final String DISMISSED_KEY = "k03";
}

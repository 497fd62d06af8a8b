package screens;

// Suffixes of the local statistics' preference keys. Their names are hidden; each only has to differ from the others.
public final class StatKeys {

    public static final String WIN = "k04";
    public static final String LOSS = "k05";
    public static final String DRAW = "k06";
}

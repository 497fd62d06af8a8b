package config;

/**
 * One language of the settings list. variant picks the language file and label; id() is the
 * value kept in the settings and the language's place in the list (variant 13, the built-in
 * language, is id 4).
 */
public final class Theme {
    private static final int[] IDS = {0, 1, 2, 3, 5, 7, 8, 9, 11, 13, 12, 14, 10, 4, 6};

    public final int variant;

    public Theme(int variant) {
        this.variant = variant;
    }

    public int id() {
        return variant >= 0 && variant < IDS.length ? IDS[variant] : 4;
    }
}

/*
 * Holds shared string constants, most built from byte arrays and three from the toString of
 * settings and label helper objects, all fixed once when the class is first loaded.
 */
package app.adapter;

import app.context.HiddenSettingText;
import app.labels.LabelText;
import app.settings.SettingsFetcher;

/**
 * Being abstract, this class cannot be instantiated, and all its members are static.
 */
public abstract class StringConstants {

    public static final String constA = new String(new byte[]{});
    public static final String constB = new String(new byte[]{});
    public static final String constC = new String(new byte[]{});
    public static final String constD = new String(new byte[]{});
    public static final String constE = new String(new byte[]{});
    public static final String constF = new String(new byte[]{});
    public static final String constG = new SettingsFetcher(22).toString();
    public static final String constH = new HiddenSettingText(23).toString();
    public static final String constI = new String(new byte[]{});
    public static final String constJ = new String(new byte[]{});
    public static final String constK = new LabelText(22).toString();
    public static final String constL = new String(new byte[]{});
    public static final String constM = new String(new byte[]{});
    public static final String constN = new String(new byte[]{});
    public static final String constO = new String(new byte[]{});
    public static final String constP = new String(new byte[]{});
    // Option keys the settings listener keeps apart; their names are hidden.
    public static final String LIST_KEY = "k07";
    public static final String EXCLUDED_KEY = "k08";
    public static final String IGNORED_KEY = "k09";
}

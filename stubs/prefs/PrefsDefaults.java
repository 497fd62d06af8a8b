// Stands for the preferences datastore's default handler value.
package prefs;

public final class PrefsDefaults {
    public static final Object DEFAULT = null;
}

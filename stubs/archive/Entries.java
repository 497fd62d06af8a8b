// Stands for a library constant holder: ROOT, read into an unused local.
package archive;

public final class Entries {
    public static final ClassFileEntry ROOT = null;
}

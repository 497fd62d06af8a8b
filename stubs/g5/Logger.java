// Stands for an obfuscated library constant holder: ROOT, read into an unused local.
package g5;

import f5.ClassFileEntry;

public final class Logger {
    public static final ClassFileEntry ROOT = null;
}

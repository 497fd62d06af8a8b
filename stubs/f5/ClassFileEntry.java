// Stands for an archive entry with a name (obfuscated library type).
package f5;

public interface ClassFileEntry {
    String getName();
}

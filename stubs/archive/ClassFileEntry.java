// Stands for an archive entry with a name (a library type).
package archive;

public interface ClassFileEntry {
    String getName();
}

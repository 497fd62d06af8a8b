// Stands for Firebase Realtime Database's Node; compile-level only (an empty node).
package snapshot;

public interface Node {
    Object value(boolean useExportFormat);
}

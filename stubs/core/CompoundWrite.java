// Stands for Firebase Realtime Database's CompoundWrite; compile-level only.
package core;

import snapshot.Node;

public class CompoundWrite {
    public CompoundWrite addWrite(Path path, Node node) {
        return this;
    }
}

// Stands for Firebase Realtime Database's ImmutableTree.TreeVisitor.
package tree;

import core.Path;

public interface TreeVisitor<A> {
    Object putEntry(Path path, Object value, A accumulator);
}

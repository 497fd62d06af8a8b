// Stands for Firebase Realtime Database's ImmutableTree.TreeVisitor (obfuscated).
package T3;

public interface d_2 {
    Object c(Q3.h path, Object value, Object accum);
}

/*
 * Implements the Protobuf annotation as a plain object holding only a tag, with intEncoding fixed
 * at DEFAULT, so field descriptors can carry it in their properties map.
 */
package protobuf;

import java.lang.annotation.Annotation;

final public class ProtobufTag implements Protobuf {

    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    /**
     * Equal to any Protobuf, real annotation instances included, with the same tag and DEFAULT
     * encoding.
     */
    @Override
    final public boolean equals(Object obj) {
        if (this == obj) return true;
        if (! (obj instanceof Protobuf)) return false;
        final Protobuf other = (Protobuf) obj;
        return tag == other.tag()
                && IntEncoding.DEFAULT.equals(other.intEncoding());
    }

    @Override
    public int hashCode() {
        return (0x00de0d66 ^ tag)
                + (IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("@com.google.firebase.encoders.proto.Protobuf(")
                .append("tag=" + tag)
                .append("intEncoding=" + IntEncoding.DEFAULT)
                .append(")")
                .toString();
    }
}

/*
 * Lets a ValueEncoder write exactly one value into the field that ProtobufDataEncoder.encodeObject
 * set on this shared instance just before calling it. Each add hands the value back to the parent
 * encoder for that field with the stored skipDefault.
 */
package protobuf;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueContext;

import java.io.IOException;

final public class ProtobufValueContext implements ValueContext {

    /**
     * valueAdded guards against a second add; encodeObject clears it before each ValueEncoder
     * call.
     */
    public boolean valueAdded = false;
    public boolean skipDefault = false;
    public FieldDescriptor fieldDescriptor;

    public final ProtobufDataEncoder parent;

    public ProtobufValueContext(ProtobufDataEncoder parent) {
        this.parent = parent;
    }

    @Override
    public final ValueContext add(String value) throws IOException {
        // A second value in one encode call throws.
        if (valueAdded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueAdded = true;
        // An empty string writes nothing when skipDefault is true.
        parent.encodeObject(fieldDescriptor, value, skipDefault);
        return this;
    }

    @Override
    public final ValueContext add(boolean value) throws IOException {
        if (valueAdded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        valueAdded = true;
        // Booleans are written as varint 0 or 1. False is dropped when skipDefault is true.
        parent.encodeInt(fieldDescriptor, value ? 1 : 0, skipDefault);
        return this;
    }
}

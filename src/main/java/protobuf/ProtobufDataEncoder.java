/*
 * Writes objects as protobuf wire-format bytes into out. Each write looks up the field's tag from
 * the ProtobufTag stored under Protobuf.class in the descriptor's properties and writes a varint
 * key of tag shifted left by 3, ORed with the wire type. It then writes the payload: varints for
 * integers, booleans and constants, 8 or 4 little-endian bytes for double and float, and a length
 * prefix for strings, byte arrays and nested messages. encodeObject sends other objects to a
 * registered ObjectEncoder, a ValueEncoder through the shared context, or the fallback encoder.
 */
package protobuf;

import encoders.MapEntryEncoder;
import encoding.EncoderContext;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;
import numbering.NumberedConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds changing state: out is swapped during nested-message sizing, and the single context is
 * reset before every ValueEncoder call.
 */
final public class ProtobufDataEncoder implements EncoderContext {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final FieldDescriptor keyDescriptor;

    public static final FieldDescriptor valueDescriptor;

    public static final MapEntryEncoder mapEntryEncoder;

    static {
        // Map entries are written as nested messages with the key in field 1 and the value in
        // field 2, so these two descriptors carry those tags.
        ProtobufTag keyTag = new ProtobufTag(1);
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, keyTag);
        keyDescriptor = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap<>(keyProperties)));
        ProtobufTag valueTag = new ProtobufTag(2);
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, valueTag);
        valueDescriptor = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap<>(valueProperties)));
        mapEntryEncoder = new MapEntryEncoder(1);
    }

    public static int tagOf(FieldDescriptor field) {
        Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufTag) annotation).tag;
    }

    /**
     * One context shared by every ValueEncoder call; encodeObject sets its three fields before
     * each use.
     */
    public final ProtobufValueContext context = new ProtobufValueContext(this);

    public OutputStream out;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    /**
     * The field out is a plain OutputStream so encodeNestedMessage can swap in a counting stream.
     */
    public ProtobufDataEncoder(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public final EncoderContext add(FieldDescriptor field, double value) throws IOException {
        encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldDescriptor field, long value) throws IOException {
        // Zero is always dropped here, since there is no skipDefault flag on this path.
        if (value == 0L) {
            return this;
        }
        Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        // Wire type 0 (varint) adds nothing to the key, so tag 3 gives key byte 24.
        writeVarint32(((ProtobufTag) annotation).tag << 3);
        writeVarint64(value);
        return this;
    }

    @Override
    public final EncoderContext add(FieldDescriptor field, Object value) throws IOException {
        encodeObject(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        // Booleans are varint 1 or 0, and false is dropped like any zero int.
        encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0) {
            return;
        }
        // Wire type 1 marks a 64-bit value: tag 2 gives key 2 << 3 | 1 = 17.
        writeVarint32(tagOf(field) << 3 | 1);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
    }

    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufTag) annotation).tag << 3);
        // A negative int takes five bytes here, since writeVarint32 shifts without sign.
        writeVarint32(value);
    }

    public final void encodeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        // Null writes nothing, even when skipDefault is false.
        if (value == null) {
            return;
        } else if (value instanceof CharSequence) {
            CharSequence string = (CharSequence) value;
            if (skipDefault && string.length() == 0) {
                return;
            }
            // Wire type 2 is length-delimited; the prefix counts UTF-8 bytes, not chars, so "é"
            // has length 2.
            writeVarint32(tagOf(field) << 3 | 2);
            byte[] data = string.toString().getBytes(UTF8);
            writeVarint32(data.length);
            out.write(data);
        } else if (value instanceof Collection) {
            // Each item repeats the same field key, and skipDefault is false so zero or empty
            // items are still written.
            for (Object listItem : (Collection) value) {
                encodeObject(field, listItem, false);
            }
        } else if (value instanceof Map) {
            // Every entry becomes its own nested message under this field, written even when it
            // encodes to nothing.
            for (Object entry : ((Map) value).entrySet()) {
                encodeNestedMessage(mapEntryEncoder, field, (Map.Entry) entry, false);
            }
        } else {
            if (value instanceof Double) {
                encodeDouble(field, (Double) value, skipDefault);
                return;
            } else if (value instanceof Float) {
                float floatValue = (Float) value;
                if (skipDefault && floatValue == 0) {
                    return;
                }
                // Wire type 5 marks a 32-bit value.
                writeVarint32(tagOf(field) << 3 | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            if (value instanceof Number) {
                // Any other Number is widened through longValue and written as a varint; a
                // negative one takes ten bytes.
                long number = ((Number) value).longValue();
                if (skipDefault && number == 0L) {
                    return;
                }
                Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
                if (annotation == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                writeVarint32(((ProtobufTag) annotation).tag << 3);
                writeVarint64(number);
            } else if (value instanceof Boolean) {
                encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
            } else if (value instanceof byte[]) {
                byte[] data = (byte[]) value;
                if (skipDefault && data.length == 0) {
                    return;
                }
                writeVarint32(tagOf(field) << 3 | 2);
                writeVarint32(data.length);
                out.write(data);
            } else {
                // Lookup uses the exact runtime class, so a subclass of a registered type does not
                // match.
                ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
                if (encoder != null) {
                    encodeNestedMessage(encoder, field, value, skipDefault);
                    return;
                }
                // The context is reset so the ValueEncoder may add exactly one value under this
                // field.
                ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
                if (valueEncoder != null) {
                    ProtobufValueContext ctx = context;
                    ctx.valueAdded = false;
                    ctx.fieldDescriptor = field;
                    ctx.skipDefault = skipDefault;
                    valueEncoder.encode(value, ctx);
                } else if (value instanceof NumberedConstant) {
                    // Constants and enums pass true, so number or ordinal 0 is dropped even inside
                    // a collection.
                    encodeInt(field, ((NumberedConstant) value).number, true);
                } else if (value instanceof Enum) {
                    encodeInt(field, ((Enum) value).ordinal(), true);
                } else {
                    encodeNestedMessage(fallbackEncoder, field, value, skipDefault);
                }
            }
        }
    }

    /**
     * Encodes the value twice: first into a counting stream to learn the length, then into the
     * real stream after the key and length prefix. The encoder must write the same bytes both
     * times. With skipDefault, an empty message writes nothing; for example a nested message of 3
     * bytes under tag 4 writes 34, 3, then the 3 bytes.
     */
    public final void encodeNestedMessage(ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        // First pass only counts the encoded bytes so the length prefix can be written.
        CountingOutputStream countingStream = new CountingOutputStream();
        countingStream.count = 0L;
        long length;
        try {
            // The finally block restores the real stream even when the encoder throws.
            final OutputStream previousOut = out;
            out = countingStream;
            try {
                encoder.encode(value, this);
            } finally {
                out = previousOut;
            }
            length = countingStream.count;
        } catch (Throwable throwable) {
            // An error while closing is attached to the original throwable instead of replacing
            // it.
            try {
                countingStream.close();
            } catch (Throwable suppressed) {
                throwable.addSuppressed(suppressed);
            }
            throw throwable;
        }
        countingStream.close();
        if (skipDefault && length == 0L) {
            return;
        }
        writeVarint32(tagOf(field) << 3 | 2);
        writeVarint64(length);
        // This second pass writes to the restored real stream.
        encoder.encode(value, this);
    }

    public final void writeVarint32(int v) throws IOException {
        // Seven low bits go out per byte with the high bit set while more remain; -128 tests for
        // bits above the low seven. For example 300 becomes 0xAC, 0x02.
        while ((v & -128) != 0) {
            out.write((v & 127) | 128);
            v >>>= 7;
        }
        out.write(v & 127);
    }

    public final void writeVarint64(long v) throws IOException {
        // Same scheme for 64 bits, so a negative long always takes ten bytes.
        while ((v & -128L) != 0L) {
            out.write(((int) v & 127) | 128);
            v >>>= 7;
        }
        out.write((int) v & 127);
    }
}

/*
 * Builds ProtobufDataEncoders from class-to-ObjectEncoder and class-to-ValueEncoder maps, with a
 * fallback that fails the test, so any value that reaches the fallback shows up as a failure.
 * Expected bytes follow the protobuf wire format. Each field starts with a key byte equal to (tag
 * << 3) | wire type. Integers are varints of seven bits each, low group first, with 0x80 marking
 * that more follow. Strings, nested messages and map entries are length-prefixed.
 */
package protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import org.junit.Test;

/** The protobuf encoder writes fields in wire format through its EncoderContext calls. */
public class ProtobufDataEncoderTest {

    /**
     * This constant exists only so that reflection can return a real Protobuf annotation to
     * compare ProtobufTag against.
     */
    @Protobuf(tag = 2)
    private static final int ANNOTATED = 0;

    private static final class Inner {
    }

    private static final class Text {
    }

    /**
     * Each descriptor carries its tag as a ProtobufTag stored under the Protobuf annotation type,
     * which is where the encoder looks for it.
     */
    private static FieldDescriptor field(int tag) {
        return new FieldDescriptor("f" + tag, Collections.singletonMap(Protobuf.class, new ProtobufTag(tag)));
    }

    private static ProtobufDataEncoder encoder(ByteArrayOutputStream out, HashMap objects, HashMap values) {
        return new ProtobufDataEncoder(out, objects, values, (value, context) -> fail("fallback used"));
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        // The narrowing cast lets values such as 0x96 be written as plain ints; they wrap to
        // negative bytes.
        for (int i = 0; i < values.length; i++) result[i] = (byte) values[i];
        return result;
    }

    @Test
    public void writesIntStringNestedMessageAndMap() throws Exception {
        HashMap objects = new HashMap();
        ObjectEncoder inner = (value, context) -> context.add(field(1), 150);
        objects.put(Inner.class, inner);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder(out, objects, new HashMap())
                .add(field(1), 150)
                .add(field(2), (Object) "testing")
                .add(field(3), new Inner())
                .add(field(4), Collections.singletonMap("a", 1));
        // 150 is 0b10010110: its low seven bits 0x16 plus the continuation bit give 0x96, and 150
        // >> 7 gives 0x01. 0x12 is tag 2 with wire type 2, followed by length 7. 0x1a is tag 3,
        // followed by the nested message's three bytes. 0x22 is tag 4 with a five-byte entry: key
        // field 1 (0x0a, 1, 'a') and value field 2 as a varint (0x10, 1).
        assertArrayEquals(bytes(
                0x08, 0x96, 0x01,
                0x12, 0x07, 't', 'e', 's', 't', 'i', 'n', 'g',
                0x1a, 0x03, 0x08, 0x96, 0x01,
                0x22, 0x05, 0x0a, 0x01, 'a', 0x10, 0x01), out.toByteArray());
    }

    @Test
    public void valueEncoderWritesOneValueOnly() throws Exception {
        HashMap values = new HashMap();
        // A ValueEncoder supplies the field's single value: 0x2a is tag 5 with wire type 2, then
        // length 2 and the string.
        ValueEncoder once = (value, context) -> context.add("ok");
        values.put(Text.class, once);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder(out, new HashMap(), values).add(field(5), new Text());
        assertArrayEquals(bytes(0x2a, 0x02, 'o', 'k'), out.toByteArray());

        // Writing a second value from one ValueEncoder must raise EncodingException rather than
        // emit two values.
        ValueEncoder twice = (value, context) -> context.add("a").add(true);
        values.put(Text.class, twice);
        try {
            encoder(new ByteArrayOutputStream(), new HashMap(), values).add(field(5), new Text());
            fail();
        } catch (EncodingException expected) {
        }
    }

    @Test
    public void fieldWithoutProtobufTagIsRejected() throws Exception {
        // With no Protobuf annotation there is no tag, and both the int path and the object path
        // reject the field.
        FieldDescriptor untagged = new FieldDescriptor("plain", new HashMap());
        ProtobufDataEncoder encoder = encoder(new ByteArrayOutputStream(), new HashMap(), new HashMap());
        try {
            encoder.add(untagged, 1);
            fail();
        } catch (EncodingException expected) {
        }
        try {
            encoder.add(untagged, (Object) "x");
            fail();
        } catch (EncodingException expected) {
        }
    }

    @Test
    public void tagEqualsPlainProtobufAnnotation() throws Exception {
        // The hashCode must match the annotation's own, so that either one works as an equal key.
        Protobuf plain = ProtobufDataEncoderTest.class.getDeclaredField("ANNOTATED").getAnnotation(Protobuf.class);
        assertTrue(new ProtobufTag(2).equals(plain));
        assertEquals(plain.hashCode(), new ProtobufTag(2).hashCode());
        assertFalse(new ProtobufTag(3).equals(plain));
    }
}

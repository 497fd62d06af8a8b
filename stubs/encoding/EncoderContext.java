// Stands for firebase-encoders' ObjectEncoderContext: an encoder adds named fields through it.
package encoding;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldDescriptor field, double value) throws IOException;

    EncoderContext add(FieldDescriptor field, int value) throws IOException;

    EncoderContext add(FieldDescriptor field, long value) throws IOException;

    EncoderContext add(FieldDescriptor field, Object value) throws IOException;

    EncoderContext add(FieldDescriptor field, boolean value) throws IOException;
}

// Stands for firebase-encoders' ObjectEncoder: writes an object's fields to an EncoderContext.
package encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, EncoderContext context) throws IOException;
}

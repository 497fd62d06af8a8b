// Stands for firebase-encoders' ValueEncoder: writes an object as one value to a ValueContext.
package encoding;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, ValueContext context) throws IOException;
}

// Stands for firebase-encoders' ValueEncoderContext: a value encoder adds one value through it.
package encoding;

import java.io.IOException;

public interface ValueContext {
    ValueContext add(String value) throws IOException;

    ValueContext add(boolean value) throws IOException;
}

// Stands for firebase-encoders' EncodingException (unchecked).
package encoding;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}

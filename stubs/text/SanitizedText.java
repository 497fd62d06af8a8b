// Stands for a marker type of sanitized text (only tested with instanceof).
package text;

public interface SanitizedText extends CharSequence {
}

// Stands for a text-message listener interface (obfuscated): a message and whether to ignore it.
package Z0;

public interface c_2 {
    void e(String text, boolean ignore);
}

// Stands for Firebase Realtime Database's token change listener (obfuscated).
package Q3;

public interface y_2 {
    void i(String token);
}

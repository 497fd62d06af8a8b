// Stands for Firebase Realtime Database's token result callback (obfuscated).
package O3;

public interface b_2 {
    void m(String result);

    void p(String error);
}

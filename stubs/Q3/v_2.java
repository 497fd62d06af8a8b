// Stands for Firebase Realtime Database's ListenProvider (obfuscated): stopListening.
package Q3;

public interface v_2 {
    void v(V3.h query);
}

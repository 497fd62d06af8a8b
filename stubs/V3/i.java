// Stands for Firebase Realtime Database's View (obfuscated): its query spec.
package V3;

public class i {
    public h a;
}

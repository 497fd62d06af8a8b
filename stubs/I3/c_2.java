// Stands for Crashlytics' app settings (obfuscated); used as a type only.
package I3;

public class c_2 {
}

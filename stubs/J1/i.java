// Stands for an AdMob SDK holder (obfuscated) of the timing reporter; ads record nothing here.
package J1;

public class i {
    public Reporter v = new Reporter();

    public static class Reporter {
        public void zzd(int result, long elapsed) {
        }

        public void zze(int result, long elapsed, String error) {
        }
    }
}

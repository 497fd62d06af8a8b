// Stands for Crashlytics' controller (obfuscated); compile-level only.
package A3;

import com.google.android.gms.tasks.TaskCompletionSource;

public class p_2 {
    public Reports m = new Reports();
    public Settings e_2 = new Settings();
    public TaskCompletionSource q = new TaskCompletionSource();

    public static void a(p_2 controller) {
    }

    // The report store: s(executor, settings) sends cached reports (nothing here).
    public static class Reports {
        public void s(Object executor, Object settings) {
        }
    }

    public static class Settings {
        public Object a;
    }
}

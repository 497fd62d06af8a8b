// Stands for Crashlytics' "write breadcrumb" runnable (obfuscated); crash reporting records nothing.
package A3;

public class t_2 implements Runnable {
    public t_2(u_2 core, long elapsed, String message, int kind) {
    }

    @Override
    public void run() {
    }
}

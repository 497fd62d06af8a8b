// Stands for the AdMob SDK's background runnable: run() does doWork().
package app.ads.util;

public abstract class BackgroundTask implements Runnable {
    public abstract void doWork();

    @Override
    public final void run() {
        doWork();
    }
}

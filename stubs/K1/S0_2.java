package K1;

import android.content.Context;

/** Stand-in for the AdMob SDK's background start runnable (not served here). */
public final class S0_2 implements Runnable {
    public final U0 a;
    public final Context b;

    public S0_2(U0 manager, Context context, int kind) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public void run() {
        a.b(b);
    }
}

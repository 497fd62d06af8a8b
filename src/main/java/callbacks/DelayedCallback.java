package callbacks;

import app.ads.ActivityTaskRunnable;
import app.ads.FullScreenAdCallback;

import com.brarelin.dame.MainActivity;

/**
 * A follow-up posted on the UI handler, chosen by kind. Kind 15 runs after an interstitial is
 * dismissed: the new round starts as it does when no interstitial is shown.
 */
public final class DelayedCallback implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
                MainActivity activity = ((FullScreenAdCallback) owner).callback.activity;
                new ActivityTaskRunnable(activity, 0).run();
                return;
            default:
                return;
        }
    }
}

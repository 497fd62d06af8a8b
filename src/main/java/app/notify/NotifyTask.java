/*
 * Wraps a message and its length flag in a Runnable so the notice can be posted to the UI thread,
 * where run hands both to the activity's showToast.
 */
package app.notify;

import com.brarelin.dame.MainActivity;

// Shows a short notice on the UI thread.
public class NotifyTask implements Runnable {
    public final MainActivity activity;
    public final String message;
    public final int kind;
    public final boolean isLong;

    public NotifyTask(MainActivity activity, String message, int kind, boolean isLong) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
        this.isLong = isLong;
    }

    @Override
    public final void run() {
        this.activity.showToast(this.message, this.isLong);
    }
}

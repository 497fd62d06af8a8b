package tasks;

import androidx.activity.OnBackPressedCallback;

import com.brarelin.dame.MainActivity;

/** Back key: during a game it asks whether to quit the game (bar item 49); otherwise the app goes to the background. */
public final class BackCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (!activity.busy) {
            activity.onMenuItemSelected(80, 49);
            return;
        }
        activity.moveTaskToBack(true);
    }
}

package ui;

import com.brarelin.dame.MainActivity;

import app.ui.game.GameEventListener;
import dialogs.DialogRequest;

/** Shows a DialogRequest through the main dialog host on the UI thread. */
public final class ShowDialogTask implements Runnable {
    public final MainActivity activity;
    public final DialogRequest request;
    public final String title;

    public ShowDialogTask(MainActivity activity, DialogRequest request, String title) {
        this.activity = activity;
        this.request = request;
        this.title = title;
    }

    @Override
    public void run() {
        GameEventListener host = activity.dispatcher;
        host.dialogHelper.prompt = request.prompt;
        host.showDialog(activity, title, request.message, request.third, request.fourth);
        // A non-cancelable request (the setup panel) holds only for the dialog it was made for.
        host.cancelable = true;
    }
}

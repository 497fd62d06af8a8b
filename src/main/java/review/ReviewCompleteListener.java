package review;

import app.glue.CallbackAdapter;

import com.brarelin.dame.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import shared.Handle;

/**
 * Completion listener for Play review tasks, chosen by kind. Kind 2 gets the review-flow request:
 * on success the review flow is launched (CallbackAdapter then marks the app as rated); on
 * failure the store page is opened instead.
 */
public final class ReviewCompleteListener implements OnCompleteListener<Object> {
    public final int kind;
    public final Object activity;
    public final Object holder;

    public ReviewCompleteListener(int kind, Object activity, Object holder) {
        this.kind = kind;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        switch (kind) {
            case 2:
                MainActivity activity = (MainActivity) this.activity;
                if (task.isSuccessful()) {
                    playreview.ReviewClient manager = (playreview.ReviewClient) ((Handle) holder).value;
                    manager.launchReviewFlow(activity, task.getResult())
                            .addOnCompleteListener(new CallbackAdapter((Object) activity, 2));
                } else {
                    activity.openStoreFallback();
                }
                return;
            default:
                return;
        }
    }
}

package e3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import f3.ReviewService;
import I3.a_2;

/**
 * Stand-in for Play in-app review's client (not served here). Review is unavailable: there is no
 * Play Store service (a is null), so a review request takes the caller's error path.
 */
public final class f_2 {
    public static final a_2 c = new a_2("review");

    public final ReviewService a;
    public final String b;

    public f_2(Context context) {
        this.a = null;
        this.b = context.getPackageName();
    }

    // Never reached here: no review info is ever handed out.
    public Task<Object> launchReviewFlow(Activity activity, Object reviewInfo) {
        return Tasks.forResult(null);
    }
}

package playreview;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play in-app review's client (not served here). Review is unavailable: there is no
 * Play Store service (service is null), so a review request takes the caller's error path.
 */
public final class ReviewClient {
    public static final PlayCoreLogger logger = new PlayCoreLogger("review");

    public final ReviewService service;
    public final String packageName;

    public ReviewClient(Context context) {
        this.service = null;
        this.packageName = context.getPackageName();
    }

    // Never reached here: no review info is ever handed out.
    public Task<Object> launchReviewFlow(Activity activity, Object reviewInfo) {
        return Tasks.forResult(null);
    }
}

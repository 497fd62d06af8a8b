package playreview;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play review's review-flow request (not served here): no review service answers,
 * so the request fails.
 */
public final class ReviewFlowRequest implements Runnable {
    public final TaskCompletionSource<Object> failure;

    public ReviewFlowRequest(ReviewClient manager, TaskCompletionSource<Object> source, TaskCompletionSource<Object> failure) {
        this.failure = failure;
    }

    @Override
    public void run() {
        failure.trySetException(new ApiException(new Status(-1)));
    }
}

package e3;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play review's review-flow request (not served here): no review service answers,
 * so the request fails.
 */
public final class d_2 implements Runnable {
    public final TaskCompletionSource<Object> c;

    public d_2(f_2 manager, TaskCompletionSource<Object> source, TaskCompletionSource<Object> failure) {
        this.c = failure;
    }

    @Override
    public void run() {
        c.trySetException(new ApiException(new Status(-1)));
    }
}

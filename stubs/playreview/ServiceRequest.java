package playreview;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play review's bind-and-run runnable (not served here): runs the request. */
public final class ServiceRequest implements Runnable {
    public final Runnable request;

    public ServiceRequest(ReviewService service, TaskCompletionSource<Object> source, TaskCompletionSource<Object> failure, Runnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.run();
    }
}

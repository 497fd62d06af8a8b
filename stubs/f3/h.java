package f3;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play review's bind-and-run runnable (not served here): runs the request. */
public final class h implements Runnable {
    public final Runnable d;

    public h(ReviewService service, TaskCompletionSource<Object> source, TaskCompletionSource<Object> failure, Runnable request) {
        this.d = request;
    }

    @Override
    public void run() {
        d.run();
    }
}

package playreview;

import android.os.Handler;

/** Stand-in for Play review's service connection (not served here): its worker handler. */
public final class ReviewService {
    public Handler handler;

    public Handler getHandler() {
        return handler;
    }
}

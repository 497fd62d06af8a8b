package f3;

import android.os.Handler;

/** Stand-in for Play review's service connection (not served here): its worker handler. */
public final class ReviewService {
    public Handler handler;

    public Handler a() {
        return handler;
    }
}

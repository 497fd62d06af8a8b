package f3;

import android.os.Handler;

/** Stand-in for Play review's service connection (not served here): its worker handler. */
public final class ReviewService {
    public final Handler handler;

    public ReviewService(Handler handler) {
        this.handler = handler;
    }

    public Handler a() {
        return handler;
    }
}

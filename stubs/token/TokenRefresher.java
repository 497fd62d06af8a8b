// Stands for Firebase Auth's token refresher (its backoff state).
package token;

import android.os.Handler;
import android.os.Looper;

public class TokenRefresher {
    public static final Logger logger = new Logger();
    public long delaySeconds = 30L;
    public long nextRefreshMillis;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshRunnable;

    // Firebase's Logger: logs nothing here.
    public static final class Logger {
        public void verbose(String message) {
        }
    }
}

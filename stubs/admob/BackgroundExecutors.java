package admob;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the AdMob SDK's executors (not served here): a background and a second one. */
public final class BackgroundExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor secondary = Executors.newSingleThreadExecutor();
}

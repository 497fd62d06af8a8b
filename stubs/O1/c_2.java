package O1;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the AdMob SDK's executors (not served here): a background and a second one. */
public final class c_2 {
    public static final Executor a = Executors.newSingleThreadExecutor();
    public static final Executor b = Executors.newSingleThreadExecutor();
}

// Stands for ModernAsyncTask's thread factory: numbered background threads.
package async;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackgroundThreadFactory implements ThreadFactory {
    public final AtomicInteger count = new AtomicInteger(1);

    public BackgroundThreadFactory(int kind) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Names threads background-N here, unlike ModernAsyncTask's "ModernAsyncTask #N".
        return new Thread(runnable, "background-" + count.getAndIncrement());
    }
}

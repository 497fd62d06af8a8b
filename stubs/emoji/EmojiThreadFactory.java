// Stands for emoji2's named background thread factory (internal there).
package emoji;

import java.util.concurrent.ThreadFactory;

public class EmojiThreadFactory implements ThreadFactory {
    public final String name;

    public EmojiThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}

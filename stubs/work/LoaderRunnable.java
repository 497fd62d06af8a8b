// Stands for emoji2's background metadata loader runnable (kind 3); loads no font here.
package work;

import java.util.concurrent.ThreadPoolExecutor;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

public final class LoaderRunnable implements Runnable {
    public final ThreadPoolExecutor executor;

    public LoaderRunnable(Object owner, MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.executor = executor;
    }

    @Override
    public void run() {
        executor.shutdown();
    }
}

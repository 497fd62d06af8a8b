// Stands for the .info listen provider's posted runnable; compile-level only.
package core;

import view.QuerySpec;

public final class ListenRunnable implements Runnable {
    public ListenRunnable(Object owner, QuerySpec query, ListenCallback onComplete) {
    }

    @Override
    public void run() {
    }
}

// Stands for Crashlytics' core (obfuscated): start time and its background worker; compile-level only.
package A3;

public class u_2 {
    public long d;
    public Worker o = new Worker();

    // The worker and its queue: a(Runnable) runs the runnable.
    public static class Worker {
        public Queue a = new Queue();
    }

    public static class Queue {
        public void a(Runnable runnable) {
            runnable.run();
        }
    }
}

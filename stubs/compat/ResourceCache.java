// Stands for ResourcesCompat's per-thread TypedValue cache (not public in AndroidX).
package compat;

public final class ResourceCache {
    public static final ThreadLocal values = new ThreadLocal();
}

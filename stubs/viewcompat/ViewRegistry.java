// Stands for androidx ViewCompat's static view map (read into unused locals only).
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}

// Stands for androidx.core ViewCompat (obfuscated): its static view map, the same map as core.ViewRegistry.
package M;

import java.util.WeakHashMap;

public class O_2 {
    public static final WeakHashMap a = core.ViewRegistry.views;
}

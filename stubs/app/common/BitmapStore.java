// Stands for the AdMob SDK's bitmap store.
package app.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BitmapStore {
    public final Map bitmaps = new ConcurrentHashMap();
}

// Stands for androidx.core ContentInfoCompat.
package viewcompat;

import platform.PlatformWrapper;

public final class ContentData {
    public ContentData(PlatformWrapper compat) {
    }
}

// Stands for androidx.core ContentInfoCompat.
package viewcompat;

import platform.PlatformWrapper;

public final class ContentData {
    public final PlatformWrapper compat;

    public ContentData(PlatformWrapper compat) {
        this.compat = compat;
    }
}

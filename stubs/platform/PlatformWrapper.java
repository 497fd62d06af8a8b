// Stands for a platform-object wrapper: androidx.core's ContentInfoCompat.Compat31Impl
// (ctor with a ContentInfo) and androidx.webkit's WebMessagePortImpl (ctor(2, false), target).
package platform;

import android.view.ContentInfo;

public class PlatformWrapper {
    public Object target;

    public PlatformWrapper(ContentInfo info) {
        this.target = info;
    }

    public PlatformWrapper(int kind, boolean flag) {
    }
}

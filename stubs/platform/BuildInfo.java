// Stands for a library's platform-version helper.
package platform;

import android.os.Build;

public final class BuildInfo {
    public static int version() {
        return Build.VERSION.SDK_INT;
    }
}

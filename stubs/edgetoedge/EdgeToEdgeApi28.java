package edgetoedge;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/** Stand-in for EdgeToEdge's API 28 implementation (internal): also draws into the display cutout. */
public class EdgeToEdgeApi28 extends EdgeToEdgeImpl {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}

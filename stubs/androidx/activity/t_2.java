package androidx.activity;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import h5.b_2;

/** Stand-in for EdgeToEdge's API 28 implementation (internal): also draws into the display cutout. */
public class t_2 extends b_2 {
    @Override
    public void c(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}

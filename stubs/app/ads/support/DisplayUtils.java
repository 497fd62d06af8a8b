// Stands for the AdMob SDK's display utilities (dp to pixels).
package app.ads.support;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayUtils {
    public static int scaledPixels(Context context, int dp) {
        return toPixels(context.getResources().getDisplayMetrics(), dp);
    }

    public static int toPixels(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}

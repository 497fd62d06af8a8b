// Stands for appcompat's ViewUtils API 29 helper: computeFitSystemWindows.
package appcompat;

import android.graphics.Rect;
import android.view.View;

public class ViewUtilsApi29 {
    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        outLocalInsets.setEmpty();
    }
}

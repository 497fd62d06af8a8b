// Stands for Material's end-icon tooltip helper.
package icons;

import android.view.View;

public final class IconViewHelper {
    public static void updateTooltip(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}

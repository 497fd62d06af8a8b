// Stands for androidx.core's WindowInsetsControllerCompat.Impl30 (only its view is kept).
package view;

import android.view.View;

public final class ViewTracker {
    public View targetView;

    public ViewTracker(View view, int kind) {
        this.targetView = view;
    }
}

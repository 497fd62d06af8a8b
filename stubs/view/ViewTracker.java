// Stands for androidx.core's WindowInsetsControllerCompat.Impl30 (only its view is kept).
package view;

import android.view.View;

public final class ViewTracker {
    public final int kind;
    public View targetView;

    public ViewTracker(View view, int kind) {
        this.targetView = view;
        this.kind = kind;
    }
}

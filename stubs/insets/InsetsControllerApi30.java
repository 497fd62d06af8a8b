// Stands for androidx.core's WindowInsetsControllerCompat.Impl30 (only its view is kept).
package insets;

import android.view.View;

public final class InsetsControllerApi30 {
    public View targetView;

    public InsetsControllerApi30(View view, int kind) {
        this.targetView = view;
    }
}

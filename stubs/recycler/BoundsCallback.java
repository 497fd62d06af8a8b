// Stands for RecyclerView's ViewBoundsCheck.Callback.
package recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getCount();

    int getFreeCount();

    int getOffsetLeft(View child);

    int getOffsetRight(View child);
}

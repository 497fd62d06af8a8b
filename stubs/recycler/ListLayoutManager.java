// Stands for RecyclerView.LayoutManager as the bounds check reads it.
package recycler;

import android.view.View;

public abstract class ListLayoutManager {
    public int width;

    public abstract int startPadding();

    public abstract int endPadding();

    public abstract View childAt(int index);
}

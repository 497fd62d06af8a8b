// Stands for Material's SwipeDismissBehavior with its obfuscated members (r = canSwipeDismissView,
// d = swipe direction, listener = the dismiss listener), on the served class.
package behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> extends com.google.android.material.behavior.SwipeDismissBehavior<V> {
    public int d;
    public OnDismissListener listener;

    public boolean r(View view) {
        return canSwipeDismissView(view);
    }

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        this.d = direction;
    }

    @Override
    public void setListener(OnDismissListener listener) {
        super.setListener(listener);
        this.listener = listener;
    }
}

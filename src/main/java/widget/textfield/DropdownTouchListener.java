/*
 * Touch listener that acts on ACTION_UP alone: it drops a stale touchedRecently flag, toggles the
 * popup through updateDropdownPopup, then stamps the touch so that a click within 300 ms is
 * absorbed.
 */
package widget.textfield;

import android.view.MotionEvent;
import android.view.View;

public final class DropdownTouchListener implements View.OnTouchListener {

    public final DropdownMenuEndIconDelegate owner;

    public DropdownTouchListener(DropdownMenuEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            long elapsed = System.currentTimeMillis() - this.owner.lastTouchTime;
            handled = false;
            if (elapsed < 0 || elapsed > 300) {
                this.owner.touchedRecently = false;
            }
            this.owner.updateDropdownPopup();
            this.owner.touchedRecently = true;
            this.owner.lastTouchTime = System.currentTimeMillis();
        } else {
            handled = false;
        }
        // Always false, so the view still handles the touch itself.
        return handled;
    }
}

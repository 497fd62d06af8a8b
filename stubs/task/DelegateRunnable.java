// Stands for the end icons' posted lambdas: kind 9 shows the clear icon, kind 10 syncs the
// dropdown icon with the popup.
package task;

import widget.textfield.ClearTextEndIconDelegate;
import widget.textfield.DropdownMenuEndIconDelegate;

public final class DelegateRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DelegateRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((ClearTextEndIconDelegate) owner).animateIcon(true);
                return;
            default:
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) owner;
                boolean showing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.setDropdownShowing(showing);
                delegate.touchedRecently = showing;
        }
    }
}

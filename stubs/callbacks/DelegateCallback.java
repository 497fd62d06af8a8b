// Stands for an end icon's accessibility delegate (compile-level only).
package callbacks;

import android.view.View;

public final class DelegateCallback extends View.AccessibilityDelegate {
    public DelegateCallback(Object owner, int kind) {
    }
}

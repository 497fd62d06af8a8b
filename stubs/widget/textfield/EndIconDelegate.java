// Stands for Material's textfield EndIconDelegate: the base of the end-icon behaviours.
package widget.textfield;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import access.NodeInfoWrapper;
import callbacks.DelegateCallback;

public abstract class EndIconDelegate {
    public final EndIconHost endLayout;
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(EndIconHost endLayout) {
        this.endLayout = endLayout;
        this.textInputLayout = endLayout.textInputLayout;
        this.context = endLayout.getContext();
        this.endIconView = endLayout.iconButton;
    }

    public void setUp() {
    }

    public void tearDown() {
    }

    public int getIconDrawableResId() {
        return 0;
    }

    public int getIconContentDescriptionResId() {
        return 0;
    }

    public boolean isIconActivated() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean supportsMode(int mode) {
        return true;
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public View.OnFocusChangeListener getIconFocusListener() {
        return null;
    }

    public DelegateCallback getAccessibilityCallback() {
        return null;
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void afterEditTextChanged() {
    }

    public void onFocusStateChanged(boolean focused) {
    }

    public void onInitializeAccessibilityNodeInfo(NodeInfoWrapper info) {
    }

    public void onPopulateAccessibilityEvent(AccessibilityEvent event) {
    }

    /**
     * Only refreshes the button's drawable state, while Material's version goes through the end
     * layout, which also reapplies the icon tint.
     */
    public final void refreshIconState() {
        endIconView.refreshDrawableState();
    }
}

/*
 * Drives an exposed-dropdown end icon over an AutoCompleteTextView: icon clicks, touches on the
 * field and accessibility clicks all end in updateDropdownPopup, which flips dropdownShowing and
 * opens or closes the popup. A touch or accessibility click records lastTouchTime and
 * touchedRecently, so a second trigger within 300 ms is absorbed instead of toggling back. setUp
 * must run before onEditTextAttached, afterEditTextChanged or accessibility events because they
 * use the AccessibilityManager it fetches, and tearDown removes the listeners that attaching
 * installed.
 */
package widget.textfield;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import access.NodeInfoWrapper;
import anim.DelegateAnimatorListener;
import callbacks.DelegateCallback;
import inputs.TextFieldChecks;
import com.google.android.material.animation.AnimationUtils;
import task.DelegateRunnable;
import com.google.android.material.motion.MotionUtils;

public final class DropdownMenuEndIconDelegate extends EndIconDelegate {

    public final IconClickListener clickListener;
    public AutoCompleteTextView autoCompleteTextView;
    public final int hideDuration;
    public boolean dropdownShowing;
    public boolean editable;
    public AccessibilityManager accessibilityManager;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator fadeOutAnimator;
    public boolean touchedRecently;
    public long lastTouchTime;
    public final TimeInterpolator interpolator;
    public final int showDuration;
    public final FocusChangeListener dismissListener;
    public final DelegateCallback accessibilityDelegate;

    public DropdownMenuEndIconDelegate(EndIconHost box) {
        super(box);

        this.clickListener = new IconClickListener(this, 1);
        this.dismissListener = new FocusChangeListener(this, 1);
        this.accessibilityDelegate = new DelegateCallback(this, 12);
        // Starting at Long.MAX_VALUE makes now minus lastTouchTime negative, so the first check
        // treats the stamp as stale.
        this.lastTouchTime = Long.MAX_VALUE;
        // Fallbacks of 67 ms to fade in and 50 ms to fade out apply when the theme gives no value.
        this.showDuration = MotionUtils.resolveThemeDuration(box.getContext(), 2130903869, 67);
        this.hideDuration = MotionUtils.resolveThemeDuration(box.getContext(), 2130903869, 50);
        this.interpolator = MotionUtils.resolveThemeInterpolator(box.getContext(), 2130903878, AnimationUtils.LINEAR_INTERPOLATOR);
    }

    @Override
    public final void afterEditTextChanged() {
        boolean touchExplorationEnabled = this.accessibilityManager.isTouchExplorationEnabled();
        // With touch exploration on, an editable field closes its popup on a text change unless
        // the icon has focus.
        if ((touchExplorationEnabled && TextFieldChecks.isEditable(this.autoCompleteTextView)) && !endIconView.hasFocus()) {
            this.autoCompleteTextView.dismissDropDown();
        }
        // Always queued on the view, so it runs after the current text change finishes.
        this.autoCompleteTextView.post(new DelegateRunnable(this, 10));
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return 2131820618;
    }

    @Override
    public final int getIconDrawableResId() {
        return 2131165417;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return dismissListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return clickListener;
    }

    @Override
    public final DelegateCallback getAccessibilityCallback() {
        return accessibilityDelegate;
    }

    @Override
    public final boolean supportsMode(int mode) {
        // Mode 0 is the only one refused.
        return mode != 0;
    }

    @Override
    public final boolean isEditable() {
        return editable;
    }

    @Override
    public final boolean isIconActivated() {
        return dropdownShowing;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        if (editText instanceof AutoCompleteTextView) {
            this.autoCompleteTextView = (AutoCompleteTextView) editText;
            autoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
            autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
            autoCompleteTextView.setThreshold(0);
            TextInputLayout layout = this.textInputLayout;
            layout.setErrorIconDrawable(null);
            // A non-editable field under touch exploration hides the icon from accessibility
            // services.
            if (!TextFieldChecks.isEditable(editText) && this.accessibilityManager.isTouchExplorationEnabled()) {
                this.endIconView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            layout.setEndIconVisible(true);
            return;
        }
        // Reached only for a view that is not an AutoCompleteTextView, and nothing has been
        // attached by then.
        throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo info = nodeInfo.info;
        // A read-only field is announced with the Spinner class name.
        if (!TextFieldChecks.isEditable(this.autoCompleteTextView)) {
            info.setClassName(Spinner.class.getName());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and later ask the node directly; older versions read the flag kept by the
            // wrapper.
            if (info.isShowingHintText()) {
                nodeInfo.setHintText(null);
            }
        } else if (nodeInfo.getBooleanProperty(4)) {
            nodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        AccessibilityManager manager = this.accessibilityManager;
        if (manager.isEnabled() && !TextFieldChecks.isEditable(this.autoCompleteTextView)) {
            AutoCompleteTextView textView = this.autoCompleteTextView;
            boolean popupClosedWhileShowing = false;
            // A focus event while dropdownShowing is true but no popup is visible means the two
            // are out of step, and it is handled like a click.
            if ((accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED || accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED) && this.dropdownShowing) {
                if (!textView.isPopupShowing()) {
                    popupClosedWhileShowing = true;
                }
            }
            if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED || popupClosedWhileShowing) {
                updateDropdownPopup();
                // Stamps the time so that a touch or icon click within 300 ms does not toggle a
                // second time.
                this.touchedRecently = true;
                this.lastTouchTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void setUp() {
        // Both fades drive the icon's alpha through FadeUpdateListener mode 2 and share one
        // interpolator.
        ValueAnimator fadeIn = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        fadeIn.setInterpolator(this.interpolator);
        fadeIn.setDuration((long) this.showDuration);
        fadeIn.addUpdateListener(new FadeUpdateListener(this, 2));
        this.fadeInAnimator = fadeIn;
        ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        fadeOut.setInterpolator(this.interpolator);
        fadeOut.setDuration((long) this.hideDuration);
        fadeOut.addUpdateListener(new FadeUpdateListener(this, 2));
        this.fadeOutAnimator = fadeOut;
        fadeOut.addListener(new DelegateAnimatorListener(this, 4));
        // Every accessibility path reads this without a null check.
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        View view = this.autoCompleteTextView;
        if (view != null) {
            view.setOnTouchListener(null);
            this.autoCompleteTextView.setOnDismissListener(null);
        }
    }

    public final void setDropdownShowing(boolean showing) {
        // Only a real change cancels the fade-in and starts the fade-out.
        if (this.dropdownShowing != showing) {
            this.dropdownShowing = showing;
            this.fadeInAnimator.cancel();
            this.fadeOutAnimator.start();
        }
    }

    public final void updateDropdownPopup() {
        if (this.autoCompleteTextView == null) {
            return;
        }
        // Worked case: a touch at 1000 ms toggles and sets touchedRecently; an icon click at 1200
        // ms finds 200 ms elapsed, so it only clears the flag; had that click come at 1400 ms, the
        // 400 ms gap would clear the flag first and the click would toggle.
        long elapsed = System.currentTimeMillis() - this.lastTouchTime;
        if (elapsed < 0 || elapsed > 300) {
            this.touchedRecently = false;
        }
        if (!this.touchedRecently) {
            setDropdownShowing(!this.dropdownShowing);
            if (this.dropdownShowing) {
                this.autoCompleteTextView.requestFocus();
                this.autoCompleteTextView.showDropDown();
            } else {
                this.autoCompleteTextView.dismissDropDown();
            }
        } else {
            // The flag is single-use: one absorbed trigger clears it.
            this.touchedRecently = false;
        }
    }
}

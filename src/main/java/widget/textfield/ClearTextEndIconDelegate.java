/*
 * Drives a clear-text end icon that should show only while an EditText is attached, the field or
 * the icon has focus, and the text is non-empty. Text changes and focus changes feed animateIcon,
 * which plays either a combined scale-and-fade show set or a single fade-out, both built by setUp,
 * so setUp must run before either path. One focus listener instance serves both the field and the
 * icon, and the click listener empties the text.
 */
package widget.textfield;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.animation.AnimationUtils;
import task.DelegateRunnable;
import com.google.android.material.motion.MotionUtils;

public final class ClearTextEndIconDelegate extends EndIconDelegate {

    public final IconClickListener clickListener = new IconClickListener(this, 0);

    public final FocusChangeListener focusChangeListener = new FocusChangeListener(this, 0);

    public final int fadeDuration;

    public final int scaleDuration;

    public final TimeInterpolator fadeInterpolator;

    public final TimeInterpolator scaleInterpolator;

    public EditText editText;

    public AnimatorSet showAnimator;

    public ValueAnimator hideAnimator;

    public ClearTextEndIconDelegate(EndIconHost box) {
        super(box);
        // Both durations read the same theme id and differ only in their fallback: 100 ms for
        // fading and 150 ms for scaling.
        this.fadeDuration = MotionUtils.resolveThemeDuration(box.getContext(), 2130903869, 100);
        this.scaleDuration = MotionUtils.resolveThemeDuration(box.getContext(), 2130903869, 150);
        this.fadeInterpolator = MotionUtils.resolveThemeInterpolator(box.getContext(), 2130903878, AnimationUtils.LINEAR_INTERPOLATOR);
        this.scaleInterpolator = MotionUtils.resolveThemeInterpolator(box.getContext(), 2130903876, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    @Override
    public final void afterEditTextChanged() {
        // When end text is present this path is skipped, and only focus changes animate the icon.
        if (this.endLayout.endText != null) {
            return;
        }
        animateIcon(shouldBeVisible());
    }

    public final boolean shouldBeVisible() {
        View view = this.editText;
        // Focus on either view counts, so moving focus from the field to the icon keeps the result
        // true.
        return view != null && (view.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0;
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return 2131820594;
    }

    @Override
    public final int getIconDrawableResId() {
        return 2131165420;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusChangeListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Sets the initial visibility directly, without animating.
        this.textInputLayout.setEndIconVisible(shouldBeVisible());
    }

    @Override
    public final void onFocusStateChanged(boolean focused) {
        if (this.endLayout.endText != null) {
            animateIcon(focused);
        }
    }

    @Override
    public final void setUp() {
        // Show set: scale from 0.8 to 1.0 and fade from 0 to 1, played together, each with its own
        // duration and interpolator.
        ValueAnimator scaleIn = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        scaleIn.setInterpolator(this.scaleInterpolator);
        scaleIn.setDuration((long) this.scaleDuration);
        scaleIn.addUpdateListener(new FadeUpdateListener(this, 1));
        ValueAnimator fadeIn = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        fadeIn.setInterpolator(this.fadeInterpolator);
        fadeIn.setDuration((long) this.fadeDuration);
        fadeIn.addUpdateListener(new FadeUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimator = animatorSet;
        animatorSet.playTogether(new Animator[]{scaleIn, fadeIn});
        this.showAnimator.addListener(new AnimationStateListener(this, 0));
        ValueAnimator fadeOut = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        fadeOut.setInterpolator(this.fadeInterpolator);
        fadeOut.setDuration((long) this.fadeDuration);
        fadeOut.addUpdateListener(new FadeUpdateListener(this, 0));
        this.hideAnimator = fadeOut;
        fadeOut.addListener(new AnimationStateListener(this, 1));
    }

    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            // Deferred to the field's message queue, so it runs after the current call returns.
            editText.post(new DelegateRunnable(this, 9));
        }
    }

    public final void animateIcon(boolean show) {
        boolean skipAnimation = false;
        // If the icon already has the target visibility, the animation is started and ended at
        // once, which jumps to the final values while still running its listeners; e.g. show true
        // on a visible icon sets alpha and scale straight to 1.0.
        if (this.endLayout.isEndIconVisible() == show) {
            skipAnimation = true;
        }
        // A running show set is left alone rather than restarted, while hiding always cancels it
        // and restarts the fade-out.
        if (show && !this.showAnimator.isRunning()) {
            this.hideAnimator.cancel();
            this.showAnimator.start();
            if (skipAnimation) {
                this.showAnimator.end();
            }
        } else if (!show) {
            this.showAnimator.cancel();
            this.hideAnimator.start();
            if (skipAnimation) {
                this.hideAnimator.end();
            }
        }
    }
}

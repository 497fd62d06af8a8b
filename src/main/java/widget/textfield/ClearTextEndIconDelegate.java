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

    public final int showDuration;

    public final int hideDuration;

    public final TimeInterpolator showInterpolator;

    public final TimeInterpolator hideInterpolator;

    public EditText editText;

    public AnimatorSet showAnimator;

    public ValueAnimator hideAnimator;

    public ClearTextEndIconDelegate(EndIconHost box) {
        super(box);
        this.showDuration = MotionUtils.resolveThemeDuration(box.getContext(), 2130903869, 100);
        this.hideDuration = MotionUtils.resolveThemeDuration(box.getContext(), 2130903869, 150);
        this.showInterpolator = MotionUtils.resolveThemeInterpolator(box.getContext(), 2130903878, AnimationUtils.LINEAR_INTERPOLATOR);
        this.hideInterpolator = MotionUtils.resolveThemeInterpolator(box.getContext(), 2130903876, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    @Override
    public final void afterEditTextChanged() {
        if (this.endLayout.endText != null) {
            return;
        }
        animateIcon(shouldBeVisible());
    }

    public final boolean shouldBeVisible() {
        View view = this.editText;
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
    public final void onEditTextAttached(EditText editText2) {
        this.editText = editText2;
        this.textInputLayout.setEndIconVisible(shouldBeVisible());
    }

    @Override
    public final void onFocusStateChanged(boolean z) {
        if (this.endLayout.endText != null) {
            animateIcon(z);
        }
    }

    @Override
    public final void setUp() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        ofFloat.setInterpolator(this.hideInterpolator);
        ofFloat.setDuration((long) this.hideDuration);
        ofFloat.addUpdateListener(new FadeUpdateListener(this, 1));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat2.setInterpolator(this.showInterpolator);
        ofFloat2.setDuration((long) this.showDuration);
        ofFloat2.addUpdateListener(new FadeUpdateListener(this, 0));
        AnimatorSet animatorSet = new AnimatorSet();
        this.showAnimator = animatorSet;
        animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
        this.showAnimator.addListener(new AnimationStateListener(this, 0));
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
        ofFloat3.setInterpolator(this.showInterpolator);
        ofFloat3.setDuration((long) this.showDuration);
        ofFloat3.addUpdateListener(new FadeUpdateListener(this, 0));
        this.hideAnimator = ofFloat3;
        ofFloat3.addListener(new AnimationStateListener(this, 1));
    }

    @Override
    public final void tearDown() {
        EditText editText2 = this.editText;
        if (editText2 != null) {
            editText2.post(new DelegateRunnable(this, 9));
        }
    }

    public final void animateIcon(boolean z) {
        boolean z2 = false;
        if (this.endLayout.isEndIconVisible() == z) {
            z2 = true;
        }
        if (z && !this.showAnimator.isRunning()) {
            this.hideAnimator.cancel();
            this.showAnimator.start();
            if (z2) {
                this.showAnimator.end();
            }
        } else if (!z) {
            this.showAnimator.cancel();
            this.hideAnimator.start();
            if (z2) {
                this.hideAnimator.end();
            }
        }
    }
}

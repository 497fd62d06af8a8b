/*
 * Applies each animated float of an end-icon animation to the icon: mode 0 sets alpha and mode 1
 * sets both scales for the clear-text delegate, and any other mode sets alpha for the dropdown
 * delegate.
 */
package widget.textfield;

import android.animation.ValueAnimator;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final EndIconDelegate owner;
    public final int mode;

    public FadeUpdateListener(EndIconDelegate endIconDelegate, int mode) {
        this.mode = mode;
        this.owner = endIconDelegate;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The mode must match the owner's class, or the cast in its branch throws
        // ClassCastException; e.g. mode 1 with value 0.9 scales the icon to 90% on each axis.
        switch (this.mode) {
            case 0: {
                EndIconDelegate delegate = (ClearTextEndIconDelegate) this.owner;
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.endIconView.setAlpha(alpha);
                return;
            }
            case 1: {
                EndIconDelegate delegate = (ClearTextEndIconDelegate) this.owner;
                float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.endIconView.setScaleX(scale);
                delegate.endIconView.setScaleY(scale);
                return;
            }
            default: {
                EndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.owner;
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.endIconView.setAlpha(alpha);
            }
        }
    }
}

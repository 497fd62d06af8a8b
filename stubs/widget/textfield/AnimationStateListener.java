// Stands for the ClearText end icon's animator listeners: kind 0 shows the icon when the
// show animation starts, kind 1 hides it when the hide animation ends.
package widget.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;
    public final int kind;

    public AnimationStateListener(ClearTextEndIconDelegate owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            owner.textInputLayout.setEndIconVisible(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            owner.textInputLayout.setEndIconVisible(false);
        }
    }
}

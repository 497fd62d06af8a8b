// Stands for the Dropdown end icon's fade-out listener: on end, refresh the icon and fade it in.
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import widget.textfield.DropdownMenuEndIconDelegate;

public final class DelegateAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;

    public DelegateAnimatorListener(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) owner;
        delegate.refreshIconState();
        delegate.fadeInAnimator.start();
    }
}

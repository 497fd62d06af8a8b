// Stands for the AdMob close button's fade-in listener (kind 3; nothing to do at the end here).
package app.anim;

import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public AnimatorCallback(Object owner, int kind) {
    }
}

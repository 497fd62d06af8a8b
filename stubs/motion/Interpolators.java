// Stands for Material's AnimationUtils interpolators used by the end icons.
package motion;

import android.animation.TimeInterpolator;

import com.google.android.material.animation.AnimationUtils;

public final class Interpolators {
    public static final TimeInterpolator FADE = AnimationUtils.LINEAR_INTERPOLATOR;
    public static final TimeInterpolator SCALE = AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR;
}

/*
 * Drawable constant state that adds a cutout rectangle to the shape state; newDrawable builds a
 * CutoutDrawable bound to this same instance.
 */
package widget.textfield;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;
import shape.ShapedDrawableState;

/**
 * Constant state of a {@link CutoutDrawable}, carrying the bounds that are clipped out.
 */
public final class CutoutDrawableState extends ShapedDrawableState {
    public final RectF cutoutBounds;

    public CutoutDrawableState(ShapeAppearanceModel model, RectF cutoutBounds) {
        super(model);
        this.cutoutBounds = cutoutBounds;
    }

    @Override
    public Drawable newDrawable() {
        CutoutDrawable cutoutDrawable = new CutoutDrawable(this);
        cutoutDrawable.state = this;
        cutoutDrawable.invalidateSelf();
        return cutoutDrawable;
    }

    /**
     * Copy constructor.
     */
    public CutoutDrawableState(CutoutDrawableState other) {
        super(other);
        // Shares the same RectF object with other; the rectangle itself is not copied.
        cutoutBounds = other.cutoutBounds;
    }
}

/*
 * Keeps its cutout rectangle in a CutoutDrawableState that is also its superclass state, so
 * drawables made by newDrawable share it; setCutoutBounds redraws only on a real change.
 */
package widget.textfield;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import shape.ShapedDrawable;
import shape.ShapedDrawableState;

/**
 * Shape drawable that clips out a rectangle before drawing.
 */
public final class CutoutDrawable extends ShapedDrawable {

    public static final int CUTOUT_MODE = 0;

    public CutoutDrawableState state;

    /**
     * Draws the shape with the cutout bounds clipped out, if any are set.
     */
    @Override
    public void drawShape(Canvas canvas) {
        if (state.cutoutBounds.isEmpty()) {
            super.drawShape(canvas);
            return;
        }

        // Saving first lets restore remove the clip, so later drawing on this canvas is not cut.
        canvas.save();

        // clipOutRect exists from API 26; older versions get the same effect with a DIFFERENCE
        // clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(state.cutoutBounds);
        } else {
            canvas.clipRect(state.cutoutBounds, Region.Op.DIFFERENCE);
        }

        super.drawShape(canvas);
        canvas.restore();
    }

    @Override
    public Drawable mutate() {
        state = new CutoutDrawableState(state);
        return this;
    }

    /** Sets the current cutout bounds. */
    public void setCutoutBounds(float left, float top, float right, float bottom) {
        RectF rectF = state.cutoutBounds;
        // Exact float comparison: identical bounds skip both the set and the redraw.
        if (left != rectF.left
                || top != rectF.top
                || right != rectF.right
                || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    public CutoutDrawable(ShapedDrawableState state) {
        super(state);
        // The passed state must be a CutoutDrawableState, or this cast throws.
        this.state = (CutoutDrawableState) state;
    }
}

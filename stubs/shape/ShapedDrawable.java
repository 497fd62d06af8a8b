// Stands for Material's MaterialShapeDrawable (only what CutoutDrawable calls; draws nothing itself).
package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ShapedDrawable extends Drawable {
    /**
     * Ignores the state, which Material's drawable keeps and draws from.
     */
    public ShapedDrawable(ShapedDrawableState state) {
    }

    public void drawShape(Canvas canvas) {
    }

    @Override
    public void draw(Canvas canvas) {
        drawShape(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

package widget.textfield;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CutoutDrawable keeps the state it is built with and redraws on new bounds. */
@RunWith(RobolectricTestRunner.class)
public class CutoutDrawableTest {

    @Test
    public void cutoutBoundsGoToItsStateAndRedraw() {
        // This RectF is shared with the state and checked later, so setCutoutBounds must write
        // into this same object.
        RectF bounds = new RectF();
        CutoutDrawable drawable = new CutoutDrawable(new CutoutDrawableState(ShapeAppearanceModel.builder().build(), bounds));
        // A one-element array lets the anonymous callback change a count that the captured local
        // cannot.
        int[] invalidations = {0};
        drawable.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidations[0]++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });

        drawable.setCutoutBounds(1, 2, 30, 40);
        // Setting the same bounds again must not invalidate a second time, which is why the count
        // stays at 1.
        drawable.setCutoutBounds(1, 2, 30, 40);
        assertEquals(new RectF(1, 2, 30, 40), bounds);
        assertEquals(1, invalidations[0]);
        // This only checks that drawing with a cutout set does not throw; no pixels are examined.
        drawable.draw(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
    }
}

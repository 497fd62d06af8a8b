// Stands for Material's MaterialShapeDrawableState (its constructors are not public).
package shape;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public abstract class ShapedDrawableState extends Drawable.ConstantState {
    public final ShapeAppearanceModel model;

    public ShapedDrawableState(ShapeAppearanceModel model) {
        this.model = model;
    }

    /**
     * Copies only the model, unlike Material's, which copies all drawing state.
     */
    public ShapedDrawableState(ShapedDrawableState other) {
        this.model = other.model;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}

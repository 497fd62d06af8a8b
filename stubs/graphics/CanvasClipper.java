// Stands for the API 26 clipOutRect helper (an R8 outline).
package graphics;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CanvasClipper {
    public static void clipOut(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}

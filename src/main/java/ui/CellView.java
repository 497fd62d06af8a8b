package ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import crashlytics.bridge.BridgeHandler;
import app.pages.BoardGame;
import app.support.IndicatorState;
import androidx.core.content.res.ResourcesCompat;
import compat.ResourceCache;

/**
 * Draws one board cell in this order: the fill drawable, a black square border, then a marker
 * chosen by the cell's value.
 */
final public class CellView extends View {

    public CellView(Context context, BoardGame board, IndicatorState cell) {
        super(context);
        this.board = board;
        // Gives the cell a BridgeHandler bound to this view, so the cell can reach the view that
        // shows it.
        cell.indicator = new BridgeHandler(this, 16);
        this.cell = cell;

        crossPaint = new Paint();
        crossPaint.setColor(Color.RED);
        crossPaint.setStrokeWidth(8);

        ringPaint = new Paint();
        // ringPaint must be assigned before this call, because invalidate() styles it.
        // borderPaint is already set by its field initializer.
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();

        final Rect bounds = canvas.getClipBounds();
        final Resources resources = getResources();

        final ThreadLocal typedValues = ResourceCache.values;
        // The fill drawable is loaded again on every draw from cell.fillColor.
        fillIcon = ResourcesCompat.getDrawable(resources, cell.fillColor, null);
        fillIcon.setBounds(bounds);
        fillIcon.draw(canvas);

        canvas.drawRect(0, 0, width, width, borderPaint);

        // A value of 0 falls back to the selected index when one is set.
        final int shown;
        switch (shown = (cell.currentValue != 0 ? cell.currentValue : (cell.selectedIndex > 0 ? cell.selectedIndex : 0))) {
            // -1 can only come from currentValue, because selectedIndex is used only when
            // positive. It draws nothing past the fill and border.
            case -1: {
                break;
            }

            case 0: {
                if (cell.locked) {
                    // For a locked cell with value 0, draws a small ring of radius width/8, for
                    // example 12 px in a 96 px cell.
                    canvas.drawCircle(width/2, width/2, width/8, ringPaint);
                }
                break;
            }

            default: {
                // Values 1 to 4 select style drawables 0 to 3. Any other value keeps drawableId at 1.
                int drawableId = 1;
                switch (shown) {
                    case 1: {
                        drawableId = board.pieceStyle.getValueAt(0);
                        break;
                    }
                    case 2: {
                        drawableId = board.pieceStyle.getValueAt(1);
                        break;
                    }
                    case 3: {
                        drawableId = board.pieceStyle.getValueAt(2);
                        break;
                    }
                    case 4: {
                        drawableId = board.pieceStyle.getValueAt(3);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                pieceIcon = ResourcesCompat.getDrawable(resources, drawableId, null);
                pieceIcon.setBounds(bounds);
                pieceIcon.draw(canvas);

                // The ring is inset by 2 px so its 2 px stroke stays inside the cell.
                if (cell.active || cell.highlighted) {
                    canvas.drawCircle(width/2, width/2, width/2 - 2, ringPaint);
                }

                // A positive selectedIndex adds a red cross from corner to corner. It is drawn
                // last, so it sits on top.
                if (cell.selectedIndex > 0) {
                    canvas.drawLine(0, 0, width, width, crossPaint);
                    canvas.drawLine(width, 0, 0, width, crossPaint);
                }
                break;
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square cell: the width spec is used for both dimensions.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Sets the paints from the cell before asking for a redraw. ringPaint takes cell.progress, so
     * call this after progress changes.
     */
    @Override
    public final void invalidate() {
        final IndicatorState cell = this.cell;

        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);

        ringPaint.setColor(cell.progress);
        ringPaint.setStrokeWidth(2);
        ringPaint.setStyle(Paint.Style.STROKE);

        super.invalidate();
    }

    @Override
    final public boolean equals(Object obj) {
        return obj != null
                && obj instanceof CellView
                && cell.equals(((CellView) obj).cell);
    }

    public Drawable fillIcon, pieceIcon;
    public final Paint borderPaint = new Paint(), ringPaint, crossPaint;

    public final IndicatorState cell;
    public final BoardGame board;
}

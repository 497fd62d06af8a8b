package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.listeners.CellTouchListener;
import board.BoardView;
import app.support.IndicatorState;

/**
 * Shows every board cell of owner's game as one grid item.
 */
public final class GridAdapter extends BaseAdapter {

    public BoardView owner;

    @Override
    public final int getCount() {
        final IndicatorState[][] cells = owner.game.cells;
        // The count is rows times the length of the first row. This needs at least one row, and
        // every row is taken to be as long as the first.
        return cells.length * cells[0].length;
    }

    @Override
    public final Object getItem(int position) {
        return owner.game.cellByIndex(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // A recycled CellView is returned as it is only when it shows this position's cell. Any
        // other convertView gets a new view for this position.
        final View target = (convertView instanceof CellView
                && ((CellView) convertView).cell == owner.game.cellByIndex(position))
                ? (CellView) convertView
                : new CellView(context, owner.game,
                owner.game.cellByIndex(position));

        // A new touch listener is attached every time a view is bound.
        target.setOnTouchListener(new CellTouchListener(this, 1));

        return target;
    }

    public Context context;

}

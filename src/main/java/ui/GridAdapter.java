package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.holders.ObjectHolder;
import app.listeners.SnapshotCounter;
import app.screens.GameScreen;
import app.support.IndicatorState;

/**
 * Shows every board cell as one grid item. owner.value must hold a GameScreen, or every method
 * here throws ClassCastException.
 */
public final class GridAdapter extends BaseAdapter {

    public ObjectHolder owner;

    @Override
    public final int getCount() {
        final IndicatorState[][] cells = ((GameScreen) owner.value).board.cells;
        // The count is rows times the length of the first row. This needs at least one row, and
        // every row is taken to be as long as the first.
        return cells.length * cells[0].length;
    }

    @Override
    public final Object getItem(int position) {
        return ((GameScreen) owner.value).board.cellByIndex(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // A recycled CellView is returned as it is. Only a null or non-CellView convertView gets a
        // new view for this position.
        final View target = (convertView instanceof CellView)
                ? (CellView) convertView
                : new CellView(context, ((GameScreen) owner.value).board,
                ((GameScreen) owner.value).board.cellByIndex(position));

        // A new touch listener is attached every time a view is bound.
        target.setOnTouchListener(new SnapshotCounter(this, 1));

        return target;
    }

    public Context context;

}

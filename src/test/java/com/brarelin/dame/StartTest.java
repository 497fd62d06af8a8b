/*
 * Starts the app through AppDriver.start and checks what it builds: the main window's views and
 * the list dialog shown on start, then BoardView's measuring and GridAdapter's reuse of cell
 * views.
 */
package com.brarelin.dame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import board.BoardView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import ui.CellView;
import ui.GridAdapter;

/** The app starts with its main window (board, score labels, piece icons, button bar) and the main list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsMainWindowAndMainList() {
        MainActivity activity = AppDriver.start();

        ViewGroup boardHolder = activity.findViewById(R.id.board_holder);
        assertTrue(boardHolder.getChildAt(0) instanceof BoardView);
        assertNotNull(activity.findViewById(R.id.score_left));
        assertNotNull(activity.findViewById(R.id.piece_icon_right));
        assertNotNull(activity.thirdIcon.getDrawable());
        assertNotNull(activity.fourthIcon.getDrawable());
        RecyclerView bar = activity.findViewById(R.id.button_bar);
        // With no game running the bar has two buttons; the bar tests count four once a game has
        // started.
        assertEquals(2, bar.getAdapter().getItemCount());

        // At this point the latest dialog is the main list that opens on start.
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        RecyclerView items = list.findViewById(R.id.list);
        assertTrue(items.getAdapter().getItemCount() > 0);
    }

    /** The board stays square at the smaller side, and a recycled cell view shows the cell of its new position. */
    @Test
    public void boardIsMeasuredSquareAndEachPositionShowsItsCell() {
        BoardView board = AppDriver.start().boardView;

        // Width is exactly 200 and height is at most 400, so a square board at the smaller side
        // measures 200 by 200.
        board.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST));
        assertEquals(200, board.getMeasuredWidth());
        assertEquals(200, board.getMeasuredHeight());

        GridAdapter cells = (GridAdapter) board.grid.getAdapter();
        // getView(0, null, …) inflates a new cell view. Passing it back as the convertView for
        // position 5 must rebind it to cell 5 instead of leaving cell 0 on it, and assertSame
        // checks the cell object itself.
        CellView recycled = (CellView) cells.getView(5, cells.getView(0, null, board.grid), board.grid);
        assertSame(board.game.cellByIndex(5), recycled.cell);
    }
}

/*
 * Lets the user place pieces on a blank board and start a game from them. render builds a grid of
 * TextViews over cells, which holds one int per square. A tap on a dark square advances that
 * square's value and draw shows it. The OK listener copies cells into a list for
 * owner.onGameLoaded.
 */
package setup;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.brarelin.dame.R;

import java.util.ArrayList;

import app.pages.PageBinder;
import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;

/**
 * Custom position editor: a boardSize x boardSize board; a tap on a dark square cycles empty, man 1,
 * man 2, king 1, king 2. OK reports the position (one value per square, row by row) to
 * owner.onGameLoaded; the other button closes it.
 */
public final class SetupPanel extends PageBinder {
    public Object pieceSet;
    public int boardSize = 10;
    public boolean playerStarts;
    public int[] cells;

    public SetupPanel(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    @Override
    public int[] buttonIds() {
        return new int[]{1, 59};
    }

    @Override
    public void render(AppDialog binding, String title, String message, String third, String fourth) {
        bindFrame(binding, title, 13);
        final int size = boardSize;
        // cells starts all zero on each render, so an editor that is opened again begins with an
        // empty board.
        cells = new int[size * size];
        GridLayout grid = new GridLayout(binding.getContext());
        grid.setColumnCount(size);
        // The squares share three quarters of the screen width. Multiplying before dividing keeps
        // precision: 1080 pixels and size 10 give 3240 / 40 = 81 pixels.
        int side = binding.getContext().getResources().getDisplayMetrics().widthPixels * 3 / (4 * size);
        for (int index = 0; index < size * size; index++) {
            final int square = index;
            final TextView cell = new TextView(binding.getContext());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = side;
            params.height = side;
            cell.setLayoutParams(params);
            cell.setGravity(Gravity.CENTER);
            // A square is dark when row plus column is even, so index 0, the top-left square, is
            // dark.
            boolean dark = (index / size + index % size) % 2 == 0;
            cell.setBackgroundColor(dark ? Color.rgb(120, 80, 40) : Color.rgb(230, 200, 150));
            if (dark) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values run 0, 1, 2, 3, 4 and wrap back to 0 on the fifth tap.
                        cells[square] = (cells[square] + 1) % 5;
                        draw(cell, cells[square]);
                    }
                });
            }
            grid.addView(cell);
        }
        container.addView(grid);
        View ok = binding.findViewById(R.id.dialog_positive);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList pieces = new ArrayList();
                // Values are boxed into Integers in row-major order: on a size-10 board, index 12
                // is row 1, column 2.
                for (int value : cells) {
                    pieces.add(value);
                }
                owner.onGameLoaded(pieces);
            }
        });
    }

    /** Men are small discs, kings large ones; side 1 light, side 2 dark. */
    static void draw(TextView cell, int value) {
        if (value == 0) {
            cell.setText("");
            return;
        }
        // Values above 2 get the king glyph and odd values are drawn white, so a value of 3 shows
        // a white king.
        cell.setText(value > 2 ? "\u25C9" : "\u25CF");
        cell.setTextColor(value % 2 == 1 ? Color.WHITE : Color.BLACK);
    }
}

package com.brarelin.dame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import board.BoardView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives MainActivity as a user does: start it, let the main thread run, tap squares, press dialog buttons. */
final class AppDriver {

    private AppDriver() {
    }

    /** Launches MainActivity and lets its start-up tasks run. */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs what the main thread has due now. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread for two seconds of clock, delayed tasks included. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A tap on the square's cell, through the touch listener the board's adapter attaches. */
    static void tap(MainActivity activity, int square) {
        BoardView view = activity.boardView;
        View cell = view.grid.getAdapter().getView(square, null, view.grid);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        cell.dispatchTouchEvent(down);
        down.recycle();
        idle();
    }

    /** Presses a button of the latest dialog (R.id.dialog_positive or R.id.dialog_negative). */
    static void click(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    /** The rows of the latest list dialog. */
    static int listRows() {
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        return rows.getAdapter().getItemCount();
    }

    static int barButtons(MainActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.button_bar)).getAdapter().getItemCount();
    }

    /** The first view of type at or below view. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of view and the views below it. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}

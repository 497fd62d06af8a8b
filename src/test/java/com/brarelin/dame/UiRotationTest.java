/*
 * Drives one ActivityController from portrait to landscape and back by changing Robolectric's
 * qualifiers and passing each new Configuration to configurationChange. After each change it reads
 * the board holder's constraints, the bar's LinearLayoutManager orientation and the board's layout
 * width. The portrait width recorded first is the reference both later checks compare against.
 */
package com.brarelin.dame;

import static com.brarelin.dame.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Rotating the device switches MainActivity's layout (onConfigurationChanged). */
@RunWith(RobolectricTestRunner.class)
public class UiRotationTest {

    /** Turning the device swaps in the landscape constraints, shrinks the board and stands the bar up, tall enough for a game's buttons; and back. */
    @Test
    public void rotationSwitchesLayout() {
        // The controller is kept so that both configuration changes go to the same activity and
        // the same view references stay valid.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        View holder = activity.findViewById(R.id.board_holder);
        RecyclerView bar = activity.findViewById(R.id.button_bar);
        // The portrait width is recorded from the layout params, because the test later compares
        // these values and not the measured size.
        int portraitSize = activity.boardView.getLayoutParams().width;
        // In portrait the holder is constrained to the parent's end, so it spans the width.
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params(holder).endToEnd);

        // The leading "+" adds the qualifier to the current set instead of replacing it. The
        // Configuration passed next is read back from the resources after this change.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        idle();
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        assertEquals(2, activity.getOrientation());
        // In landscape the end constraint is dropped and the holder is pinned to the top, which
        // leaves room beside it for the standing bar.
        assertEquals(ConstraintLayout.LayoutParams.UNSET, params(holder).endToEnd);
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params(holder).topToTop);
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) bar.getLayoutManager()).getOrientation());
        assertTrue(activity.boardView.getLayoutParams().width < portraitSize);
        // Every button of the game bar shows in the standing bar.
        activity.onMenuItemSelected(91, 6);
        idle();
        // Starting level 6 switches to the game bar with four buttons. The fourth button's bottom
        // must fit inside the bar's height, or it would be clipped.
        assertEquals(4, bar.getChildCount());
        assertTrue(bar.getChildAt(3).getBottom() <= bar.getHeight());

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        idle();
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, params(holder).endToEnd);
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) bar.getLayoutManager()).getOrientation());
        // The width must return to exactly the recorded portrait value, not merely grow again.
        assertEquals(portraitSize, activity.boardView.getLayoutParams().width);
    }

    /**
     * This throws ClassCastException if the view's parent does not give it ConstraintLayout
     * params.
     */
    private static ConstraintLayout.LayoutParams params(View view) {
        return (ConstraintLayout.LayoutParams) view.getLayoutParams();
    }
}

/*
 * Launches MainActivity under Robolectric with native graphics and runs the main looper three
 * seconds ahead, so that work posted during start-up has run. It then walks the window's view tree
 * and saves a picture of it. The most recent dialog gets the same two steps if it is still
 * showing. print writes a depth-first outline with two more spaces per level, and save draws a
 * view into a bitmap and writes it as a PNG.
 */
package com.brarelin.dame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): launches MainActivity through the manifest under Robolectric, lets its
 * start-up tasks run, prints the views on screen and writes target/screenshot.png (and
 * target/screenshot-dialog.png for the dialog on top). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // -Dqualifiers=land starts it in landscape.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
        // setup() takes the activity through its lifecycle until it is visible, so the decor view
        // is attached and laid out before it is measured or drawn.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric's main looper is paused, so runnables delayed by up to three seconds from
        // now run here, before the snapshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        System.out.println("== MainActivity");
        print(root, "");
        save(root, "target/screenshot.png");
        // getLatestDialog can return a dialog that was already dismissed, which is why isShowing
        // is checked as well.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            System.out.println("== Dialog on top");
            print(top, "");
            save(top, "target/screenshot-dialog.png");
        }
    }

    private static void print(View view, String indent) {
        // The return comes before the recursion, so an invisible or gone view hides its whole
        // subtree from the outline.
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids that have no resource entry, such as ones set in code, throw NotFoundException,
            // and the number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        // Sizes come from the last layout pass, so a view that was never laid out prints 0x0.
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static void save(View view, String path) throws Exception {
        // Bitmap.createBitmap throws on a zero width or height, so a view that was never laid out
        // is skipped and no file is written.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}

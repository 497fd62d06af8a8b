package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.adapter.GameOptions;
import app.model.GameConfig;
import com.brarelin.dame.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 4: the settings store and ConfigBuilder: what is saved is read back, and applied at start-up. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    private static PreferenceStore store() {
        Context context = RuntimeEnvironment.getApplication();
        return new PreferenceStore(context);
    }

    /** Each setting saved under its key is read back by load(); nothing saved gives the defaults. */
    @Test
    public void savedSettingsAreReadBack() {
        PreferenceStore empty = store();
        empty.load();
        GameOptions defaults = empty.values;

        PreferenceStore store = store();
        store.editor.putInt(PreferenceStore.STYLE, 3).putInt(PreferenceStore.THEME, 7).putInt(PreferenceStore.BOARD, 1)
                .putBoolean(PreferenceStore.COORDINATES, !defaults.showCoordinates)
                .putBoolean(PreferenceStore.SOUND, !defaults.soundOn)
                .putBoolean(PreferenceStore.VIBRATE, !defaults.vibrate)
                .putBoolean(PreferenceStore.MOVES, !defaults.showMoves)
                .putBoolean(PreferenceStore.HINTS, !defaults.hintsEnabled)
                .putBoolean(PreferenceStore.FLIP, !defaults.flipped)
                .putBoolean(PreferenceStore.CAPTURE, !defaults.captureRequired)
                .putBoolean(PreferenceStore.FLYING, !defaults.flyingKings)
                .commit();
        PreferenceStore reader = store();
        reader.load();
        GameOptions read = reader.values;

        assertEquals(3, read.mode);
        assertEquals(7, read.extra);
        assertEquals(1, read.state);
        boolean[] before = {defaults.showCoordinates, defaults.soundOn, defaults.vibrate, defaults.showMoves,
                defaults.hintsEnabled, defaults.flipped, defaults.captureRequired, defaults.flyingKings};
        boolean[] after = {read.showCoordinates, read.soundOn, read.vibrate, read.showMoves,
                read.hintsEnabled, read.flipped, read.captureRequired, read.flyingKings};
        for (int i = 0; i < before.length; i++) assertEquals("toggle " + i, !before[i], after[i]);
    }

    /** At start-up the stored settings reach ConfigBuilder, the board, the sound and the piece icons. */
    @Test
    public void storedSettingsAreAppliedAtStart() {
        store().editor.putInt(PreferenceStore.STYLE, 2).putInt(PreferenceStore.BOARD, 1)
                .putBoolean(PreferenceStore.SOUND, false).putBoolean(PreferenceStore.CAPTURE, false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.settings.mode);
        assertEquals(8, activity.settings.level);
        GameConfig config = activity.settings.build();
        assertFalse(config.largeBoard);
        assertFalse(config.captureRequired);
        assertEquals(8, activity.boardView.grid.getNumColumns());
        assertFalse(activity.soundPlayer.active);
        assertFalse(activity.boardStyle.secondary);
    }
}

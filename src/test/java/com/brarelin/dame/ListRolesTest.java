/*
 * Robolectric tests that start MainActivity through AppDriver, take the list dialog ShadowDialog
 * last reports and work on its R.id.list RecyclerView. The tests build and bind view holders by
 * hand through the adapter, or read them from the laid-out list, and click the row views. Each
 * click is followed by idle() so posted looper work runs before the dialogs and entries are
 * checked. Settings are opened with onMenuItemSelected, and their entries are read from the
 * SettingsPanel held as the dispatcher's dialogHelper.
 */
package com.brarelin.dame;

import static com.brarelin.dame.AppDriver.idle;
import static com.brarelin.dame.AppDriver.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.CheckableViewHolder;
import app.adapter.GameOptions;
import java.util.List;
import menu.MenuItem;
import options.Option;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import panels.OptionAdapter;
import screens.SettingsPanel;

/** The library roles the app reaches: MoveSearch as list picker, BridgeHandler(19) as settings rows. */
@RunWith(RobolectricTestRunner.class)
public class ListRolesTest {

    /** A row of the main list is forwarded by the picker as menu 32's item, after the list closes. */
    @Test
    public void mainListRowOpensTheLevelList() {
        MainActivity activity = start();
        // Right after start the main list is the newest dialog, so it is taken before anything
        // else opens one.
        Dialog mainList = ShadowDialog.getLatestDialog();
        RecyclerView rows = mainList.findViewById(R.id.list);
        OptionAdapter adapter = (OptionAdapter) rows.getAdapter();
        int position = 0;
        while (((MenuItem) adapter.items.get(position)).action != 56) position++;
        // View type 0 builds a detached row, so binding and clicking go through the adapter's own
        // code without a layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(row, position);

        row.itemView.performClick();
        // The picker forwards the item only after the list closes, so the queued work must run
        // before the dialogs are checked.
        idle();

        assertFalse(mainList.isShowing());
        Dialog levels = ShadowDialog.getLatestDialog();
        // A new dialog must have replaced the main list; the same instance would mean no level
        // list was opened.
        assertNotSame(mainList, levels);
        assertTrue(levels.isShowing());
        RecyclerView levelRows = levels.findViewById(R.id.list);
        assertEquals(7, levelRows.getAdapter().getItemCount());
    }

    /** A toggle row bound to another entry, as a recycled row is, changes neither entry. */
    @Test
    public void reboundToggleRowLeavesBothEntriesAsTheyWere() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 99);
        // Runs the posted work that shows the settings dialog and fills the panel's entries.
        idle();
        List entries = ((SettingsPanel) activity.dispatcher.dialogHelper).entries;
        int other = 4;
        while (((Option) entries.get(other)).checked == ((Option) entries.get(3)).checked) other++;
        boolean third = ((Option) entries.get(3)).checked;
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        // The first bind ties the holder to entry 3; the rebind below reuses it for other, as
        // recycling does.
        adapter.bindViewHolder(row, 3);

        adapter.bindViewHolder(row, other);

        assertEquals(third, ((Option) entries.get(3)).checked);
        // other differed from entry 3 when chosen, so its unchanged value is !third.
        assertEquals(!third, ((Option) entries.get(other)).checked);
    }

    /** Settings (46/99): three choice groups, whose icon opens the choices, then one checkbox row per toggle holding its stored value. */
    @Test
    public void settingsListHoldsToggleRows() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 99);
        idle();

        List entries = ((SettingsPanel) activity.dispatcher.dialogHelper).entries;
        // Three choice groups followed by six toggles.
        assertEquals(9, entries.size());
        GameOptions stored = activity.settings.source;
        // Same order as entries 3 to 8, which the loop below pairs index by index.
        boolean[] expected = {stored.showCoordinates, stored.soundOn, stored.vibrate, stored.showMoves,
                stored.hintsEnabled, stored.flipped};
        for (int i = 0; i < 6; i++) {
            Option toggle = (Option) entries.get(3 + i);
            assertEquals(22, toggle.type);
            assertEquals(expected[i], toggle.checked);
        }
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());

        // A choice row opens its choices through its icon.
        RecyclerView rows = settings.findViewById(R.id.list);
        // Only holders already laid out are returned, so this relies on the shown dialog having
        // laid out its list.
        CheckableViewHolder choice = (CheckableViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertTrue(choice.iconView.isShown());
        assertNotNull(choice.iconView.getDrawable());
        choice.iconView.performClick();
        idle();
        assertNotSame(settings, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

/*
 * Shows the settings rows in a dialog. render binds the list body frame, keeps its RecyclerView in
 * list and gives it a ModelAdapter built on this panel. refresh redraws every row after a change.
 */
package screens;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.ModelAdapter;
import app.pages.PageBinder;
import layouts.Layouts;
import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;

/** The settings dialog: one row per Option in entries (list choices and checkboxes). */
public final class SettingsPanel extends PageBinder {
    public List entries;
    public RecyclerView list;

    public SettingsPanel(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    @Override
    public int[] buttonIds() {
        return new int[]{59, 0};
    }

    @Override
    public void render(AppDialog binding, String title, String message, String third, String fourth) {
        bindFrame(binding, title, Layouts.get(14));
        // The view is kept so that refresh can reach its adapter later.
        list = binding.findViewById(2131296526);
        list.setLayoutManager(new LinearLayoutManager(binding.getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter(new ModelAdapter(this, helper));
    }

    @Override
    public void refresh() {
        // Before the first render list is null, so refresh then does nothing.
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }
}

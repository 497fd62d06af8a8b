package app.adapter;

import android.widget.CompoundButton;

import app.core.Presenter;
import app.entries.Entry;
import app.screens.EntryGroup;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ModelAdapter adapter;
    public final int position;

    public ItemCheckListener(ModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EntryGroup group = (EntryGroup) adapter.data;
        Entry entry = (Entry) group.entries.get(position);
        entry.checked = isChecked;
        Presenter presenter = (Presenter) group.callback;
        presenter.onEntryChecked(entry, group.entries);
    }
}

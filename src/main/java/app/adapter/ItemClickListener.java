package app.adapter;

import android.view.View;

import app.core.Presenter;
import app.entries.Entry;
import app.screens.EntryGroup;

public final class ItemClickListener implements View.OnClickListener {

    public final ModelAdapter adapter;
    public final int position;

    public ItemClickListener(ModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EntryGroup group = (EntryGroup) adapter.data;
        Presenter presenter = (Presenter) group.callback;
        presenter.onEntryAction(group, position, (Entry) group.entries.get(position));
    }
}

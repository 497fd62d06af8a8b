/*
 * Handles a tap on the action icon of a type 87 settings row by passing the panel, the row
 * position and that row's Option to the owner's onChoiceRequested.
 */
package app.adapter;

import android.view.View;

import options.Option;
import play.GameCallbacks;
import screens.SettingsPanel;

public final class ItemClickListener implements View.OnClickListener {

    public final ModelAdapter adapter;
    public final int position;

    public ItemClickListener(ModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SettingsPanel group = (SettingsPanel) adapter.data;
        GameCallbacks presenter = group.owner;
        presenter.onChoiceRequested(group, position, (Option) group.entries.get(position));
    }
}

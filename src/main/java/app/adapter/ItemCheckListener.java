/*
 * Handles a checkbox toggle in ModelAdapter's settings list: it stores the new state on the Option
 * at its bound position, then tells the panel's owner, passing the whole entry list so the owner
 * can react to the change.
 */
package app.adapter;

import android.widget.CompoundButton;

import options.Option;
import play.GameCallbacks;
import screens.SettingsPanel;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ModelAdapter adapter;
    public final int position;

    public ItemCheckListener(ModelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsPanel group = (SettingsPanel) adapter.data;
        Option entry = (Option) group.entries.get(position);
        entry.checked = isChecked;
        GameCallbacks presenter = group.owner;
        presenter.onOptionChanged(entry, group.entries);
    }
}

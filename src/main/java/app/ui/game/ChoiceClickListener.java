/*
 * Applies the row picked in a single-choice dialog to one settings option, then has the panel
 * owner persist it and closes the dialog.
 */
package app.ui.game;

import menu.MenuItem;

import screens.SettingsPanel;

import options.Option;

import android.content.DialogInterface;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ChoiceDialog dialog;
    public final int index;

    public ChoiceClickListener(ChoiceDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsPanel panel = this.dialog.panel;
        int index = this.index;
        Option option = (Option) panel.entries.get(index);
        MenuItem choice = (MenuItem) option.choices.get(which);
        option.selectedLabel = choice.label;
        option.value = choice.action;
        ((GameEventListener) panel.owner).dialogHelper.refresh();
        panel.owner.onOptionChanged(option, panel.entries);
        dialogInterface.dismiss();
    }
}

package app.ui.game;

import menu.MenuItem;

import screens.SettingsPanel;

import options.Option;

import play.GameCallbacks;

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
        SettingsPanel request = this.dialog.request;
        int index = this.index;
        Option option = (Option) request.entries.get(index);
        MenuItem choice = (MenuItem) option.choices.get(which);
        option.selectedLabel = choice.label;
        option.value = choice.action;
        ((GameEventListener) request.owner).dialogHelper.refresh();
        ((GameCallbacks) request.owner).onOptionChanged(option, request.entries);
        dialogInterface.dismiss();
    }
}

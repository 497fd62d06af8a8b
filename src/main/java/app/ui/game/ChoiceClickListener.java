package app.ui.game;

import config.Choice;

import dialogs.OptionsMenu;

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
        OptionsMenu request = this.dialog.request;
        int index = this.index;
        Option option = (Option) request.options.get(index);
        Choice choice = (Choice) option.choices.get(which);
        option.selectedLabel = choice.label;
        option.value = choice.value;
        request.owner.dialogHelper.refresh();
        ((GameCallbacks) request.callbacks).onOptionChanged(option, request.options);
        dialogInterface.dismiss();
    }
}

package app.ui.game;

import support.Builder;

import dialogs.OptionsMenu;

import com.brarelin.dame.MainActivity;

public final class ChoiceDialog extends Builder {
    public final OptionsMenu request;

    public ChoiceDialog(MainActivity activity, OptionsMenu request) {
        super(activity);
        this.request = request;
    }
}

package app.ui.game;

import androidx.appcompat.app.AlertDialog;

import screens.SettingsPanel;

import com.brarelin.dame.MainActivity;

public final class ChoiceDialog extends AlertDialog.Builder {
    public final SettingsPanel request;

    public ChoiceDialog(MainActivity activity, SettingsPanel request) {
        super(activity);
        this.request = request;
    }
}

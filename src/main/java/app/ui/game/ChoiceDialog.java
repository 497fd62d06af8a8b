/*
 * Alert dialog builder that also keeps the settings panel whose option the picked choice will
 * update.
 */
package app.ui.game;

import androidx.appcompat.app.AlertDialog;

import screens.SettingsPanel;

import com.brarelin.dame.MainActivity;

public final class ChoiceDialog extends AlertDialog.Builder {
    public final SettingsPanel panel;

    public ChoiceDialog(MainActivity activity, SettingsPanel panel) {
        super(activity);
        this.panel = panel;
    }
}

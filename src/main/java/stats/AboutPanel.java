/*
 * Renders the about dialog by letting TextRowView draw the title and message, then appending one
 * centred line with the app's version name read from the package manager. buttonIds supplies the
 * dialog's button ids.
 */
package stats;

import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.TextView;

import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;
import ui.TextRowView;

/** The about dialog: title, message and the app's version name. Its one button sends 59 (close). */
public final class AboutPanel extends TextRowView {

    public AboutPanel(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    @Override
    public int[] buttonIds() {
        return new int[]{59, 0};
    }

    @Override
    public void render(AppDialog binding, String title, String message, String third, String fourth) {
        // Passes null for the third and fourth texts, so only the title and message come from the
        // base render. The version line is added after whatever it put in the container.
        super.render(binding, title, message, null, null);
        TextView version = new TextView(binding.getContext());
        version.setGravity(Gravity.CENTER);
        // If the package lookup fails, the exception is swallowed and the view is still added,
        // with no text.
        try {
            version.setText(binding.getContext().getPackageManager()
                    .getPackageInfo(binding.getContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        container.addView(version);
    }
}

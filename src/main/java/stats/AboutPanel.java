package stats;

import android.content.pm.PackageManager;
import android.widget.TextView;

import app.pages.PageBinder;
import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;

/** The about dialog: title, message and the app's version name. Its one button sends 59 (close). */
public final class AboutPanel extends PageBinder {

    public AboutPanel(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    @Override
    public int[] buttonIds() {
        return new int[]{59, 0};
    }

    @Override
    public void render(AppDialog binding, String title, String message, String third, String fourth) {
        bindAction(binding, title, 13);
        TextView text = new TextView(binding.getContext());
        text.setGravity(17);
        text.setText(message);
        container.addView(text);
        TextView version = new TextView(binding.getContext());
        version.setGravity(17);
        try {
            version.setText(binding.getContext().getPackageManager()
                    .getPackageInfo(binding.getContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        container.addView(version);
    }
}

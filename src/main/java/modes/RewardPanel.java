package modes;

import android.widget.TextView;

import app.pages.PageBinder;
import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;

/** A notice with one button (title, message, button label). The button sends 59, which only closes it. */
public final class RewardPanel extends PageBinder {

    public RewardPanel(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    @Override
    public int[] buttonIds() {
        return new int[]{59, 0};
    }

    @Override
    public void render(AppDialog binding, String title, String message, String button, String unused) {
        bindAction(binding, title, 13);
        setButtonLabels(button, null);
        TextView view = new TextView(binding.getContext());
        view.setGravity(17);
        view.setText(message);
        container.addView(view);
    }
}

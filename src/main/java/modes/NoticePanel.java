package modes;

import contracts.Localizer;
import play.GameCallbacks;
import ui.TextRowView;

/** A notice with one button (title, message, button label). The button sends 59, which only closes it. */
public final class NoticePanel extends TextRowView {

    public NoticePanel(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    @Override
    public int[] buttonIds() {
        return new int[]{59, 0};
    }
}

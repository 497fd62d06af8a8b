package game;

import contracts.Localizer;
import play.GameCallbacks;
import ui.TextRowView;

/** Kind 0: the shell of a list dialog (MainActivity binds the list). Kind 1: the new-game notice. */
public final class MenuPanel extends TextRowView {

    public MenuPanel(GameCallbacks owner, Localizer helper, int kind) {
        super(owner, helper);
        this.kind = kind;
    }
}

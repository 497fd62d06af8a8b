/*
 * Builds the three small dialogs of the class comment from one panel. buttonIds picks the button
 * ids by kind, and render fills the frame from bindFrame with the message and then with views for
 * that kind. Its text views come from text, which centers and pads them and makes them selectable
 * only for kind 1.
 */
package panels;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pages.PageBinder;
import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;

/**
 * Kind 2: score (title, prefix, first player's wins, second player's wins; OK and Cancel).
 * Kind 0: waiting for an opponent (title, message, cancel label; cancel sends 86).
 * Kind 1: share code and version (title, message, code, version; copy sends 88).
 */
public final class ResultPanel extends PageBinder {
    public final int kind;

    public ResultPanel(GameCallbacks owner, Localizer helper, int kind) {
        super(owner, helper);
        this.kind = kind;
    }

    @Override
    public int[] buttonIds() {
        switch (kind) {
            case 0:
                return new int[]{0, 86};
            case 1:
                return new int[]{88, 0};
            default:
                // Any kind other than 0 and 1, kind 2 included, gets the OK and Cancel ids.
                return new int[]{1, 2};
        }
    }

    @Override
    public void render(AppDialog binding, String title, String message, String third, String fourth) {
        bindFrame(binding, title, 13);
        addText(message);
        switch (kind) {
            case 0:
                // Only the second button gets a label: the cancel text passed as third.
                setButtonLabels(null, third);
                return;
            case 1:
                addText(third);
                addText(fourth);
                return;
            // The two win counts sit side by side in one centered horizontal row, added to
            // container below the message.
            default: {
                LinearLayout row = new LinearLayout(binding.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER);
                row.addView(text(third));
                row.addView(text(fourth));
                container.addView(row);
            }
        }
    }

    private void addText(String value) {
        container.addView(text(value));
    }

    private TextView text(String value) {
        TextView view = new TextView(container.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 8, 16, 8);
        view.setText(value);
        // Selectable text in kind 1 lets the user select the shown code and version.
        view.setTextIsSelectable(kind == 1);
        return view;
    }
}

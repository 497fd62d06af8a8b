/*
 * Extends the text-row dialog: it renders only the title and message, then appends a single-line
 * EditText to the dialog body and gives OK a ClickHandler that holds the field.
 */
package app.screens;

import android.view.View;
import android.widget.EditText;

import com.brarelin.dame.R;

import app.adapter.ClickHandler;
import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;
import ui.TextRowView;

/** Asks for a text (the friend's code); OK reports a non-blank entry to owner.onCodeEntered. */
public final class TextPrompt extends TextRowView {
    public EditText input;

    public TextPrompt(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    @Override
    public int[] buttonIds() {
        // OK sends 1 and the second button 59, the id that closes a panel.
        return new int[]{1, 59};
    }

    @Override
    public void render(AppDialog binding, String title, String message, String third, String fourth) {
        super.render(binding, title, message, null, null);
        input = new EditText(binding.getContext());
        input.setSingleLine(true);
        container.addView(input);
        // This runs after super.render, so the new listener replaces whatever OK had before.
        View ok = binding.findViewById(R.id.dialog_positive);
        ok.setOnClickListener(new ClickHandler(4, this, input));
    }
}

package ui;

import android.view.Gravity;
import android.widget.TextView;

import contracts.Localizer;
import play.GameCallbacks;
import app.pages.PageBinder;
import dialog.AppDialog;

public class TextRowView extends PageBinder implements Renderer {

    @Override
    public void render(AppDialog binding, String title, String message, String positiveLabel, String negativeLabel) {
        bindFrame(binding, title, 13);
        setButtonLabels(positiveLabel, negativeLabel);
        TextView textView = new TextView(container.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(message);
        container.addView(textView);
    }

    public TextRowView(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    // kind is the panel chosen by selectPanel; action is an optional extra (the code prompt's input).
    public int kind;
    public Object action;

    @Override
    public int[] buttonIds() {
        // The rate prompt (kind 60) answers with menu items 60 and 70.
        return kind == 60 ? new int[]{60, 70} : new int[]{1, 2};
    }
}

package app.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarelin.dame.R;

import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;
import ui.Renderer;

/**
 * Base of the dialog panels: fills the dialog frame's title, body and buttons. The buttons report
 * to owner.onButton with the ids from buttonIds().
 */
public abstract class PageBinder implements Renderer {
    public GameCallbacks owner;
    public Localizer helper;
    public LinearLayout container;
    public AppDialog dialog;
    // False for a panel that only shows something: its one button sends 59, which closes it.
    public boolean prompt = true;

    public PageBinder(GameCallbacks owner, Localizer helper) {
        this.owner = owner;
        this.helper = helper;
    }

    /** Sets the title, takes the frame's body as container and inflates layout into it when it is a layout id. */
    public void bindFrame(AppDialog dialog, String title, int layout) {
        this.dialog = dialog;
        TextView titleView = dialog.findViewById(R.id.dialog_title);
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        }
        container = dialog.findViewById(R.id.dialog_content);
        container.removeAllViews();
        // Layout ids are of type 0x7f0c; other values (13) mean no body layout.
        if ((layout >>> 16) == 0x7f0c) {
            LayoutInflater.from(dialog.getContext()).inflate(layout, container, true);
        }
        int[] ids = prompt ? buttonIds() : new int[]{59, 0};
        bindButton(R.id.dialog_positive, ids[0]);
        bindButton(R.id.dialog_negative, ids[1]);
    }

    /** The ids the positive and negative buttons send; 0 hides the button. */
    public int[] buttonIds() {
        return new int[]{1, 2};
    }

    public void setButtonLabels(String positive, String negative) {
        setLabel(R.id.dialog_positive, positive);
        setLabel(R.id.dialog_negative, negative);
    }

    private void setLabel(int viewId, String label) {
        TextView view = dialog.findViewById(viewId);
        if (view != null && label != null && !label.isEmpty()) {
            view.setText(label);
        }
    }

    private void bindButton(int viewId, final int id) {
        View button = dialog.findViewById(viewId);
        if (button == null) {
            return;
        }
        if (id == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                owner.onButton(id);
            }
        });
    }

    public void setTextById(int id, String text) {
        TextView view = dialog.findViewById(id);
        view.setText(text);
    }

    /** Redraws the panel after its data changed. */
    public void refresh() {
    }
}

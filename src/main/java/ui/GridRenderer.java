/*
 * Fills an AppDialog with a heading chosen by mode, the title and subtitle texts, and a two-column
 * grid of items, in place of the single centered text of TextRowView.
 */
package ui;

import app.adapter.MultiTypeAdapter;
import contracts.Localizer;
import play.GameCallbacks;
import text.Codec;
import dialog.AppDialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GridRenderer extends TextRowView {

    @Override
    public final void render(AppDialog binding, String dialogTitle, String message, String third, String fourth) {
        // mode 19 picks the first resolved string and any other mode picks the second. Both are
        // resolved through helper.
        String heading = mode == 19
                ? Codec.resolve(helper, new String(new byte[]{(byte) 119, (byte) 80, (byte) 61, (byte) 36, (byte) 89, (byte) 114, (byte) 0, (byte) 49}))
                : Codec.resolve(helper, new String(new byte[]{(byte) 121, (byte) 66, (byte) 34, (byte) 62, (byte) 67, (byte) 55, (byte) 35, (byte) 32,
                        (byte) 80, (byte) 35, (byte) 47, (byte) 83, (byte) 94}));
        bindFrame(binding, heading, 2131492925);
        // title and subtitle come from fields, so set them before render is called.
        setTextById(2131296752, title);
        setTextById(2131296753, subtitle);

        RecyclerView list = binding.findViewById(2131296702);
        // Span count 2 lays the items out in two columns.
        list.setLayoutManager(new GridLayoutManager(binding.getContext(), 2));
        list.setAdapter(new MultiTypeAdapter(items, 3));
    }

    public GridRenderer(GameCallbacks owner, Localizer helper) {
        super(owner, helper);
    }

    public String title, subtitle;
    public ArrayList items;
    /**
     * mode is read only when choosing the heading: 19 gives the first, anything else the second.
     */
    public int mode;
}

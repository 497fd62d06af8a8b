/*
 * Shows a flat list in one of four row styles picked by viewType at construction: label and value
 * pairs in a two-line row (0), a tab detail row (1), three-line detail records (2), or a pair row
 * for any other value. Every row of an adapter uses the same style, because the view type that
 * RecyclerView passes to onCreateViewHolder is not read. Items must be of the class the style
 * expects, LabelValue or, for style 2, DetailRecord, or binding throws ClassCastException.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarelin.dame.R;

import java.util.ArrayList;
import java.util.List;

import app.items.DetailRecord;
import app.items.LabelValue;
import app.menu.InfoViewHolder;
import layouts.Layouts;
import app.screens.DetailViewHolder;
import app.screens.PairViewHolder;
import text.Codec;
import androidx.recyclerview.widget.RecyclerView;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int viewType;
    public final List items;

    public MultiTypeAdapter(ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Every style counts the same list, so the count is its size whatever viewType is.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int type = viewType;
        final List list = items;

        switch (type) {
            case 0: {
                // Style 0 binds the label to the upper line and the value to the lower one.
                TwoLineViewHolder row = (TwoLineViewHolder) holder;
                LabelValue item = (LabelValue) list.get(position);
                row.title.setText(item.label);
                row.subtitle.setText(item.value);
                return;
            }
            case 1: {
                InfoViewHolder row = (InfoViewHolder) holder;
                LabelValue item = (LabelValue) list.get(position);
                row.valueText.setText(item.value);
                row.labelText.setText(item.label);
                return;
            }
            case 2: {
                DetailViewHolder row = (DetailViewHolder) holder;
                DetailRecord item = (DetailRecord) list.get(position);
                row.headingView.setText(item.heading);
                // Each of the three lines is the result of Codec.decode followed by the record's
                // own text, while the heading is shown as it is.
                row.firstLineView.setText(Codec.decode(new String(new byte[]{})) + item.firstLine);
                row.secondLineView.setText(Codec.decode(new String(new byte[]{})) + item.secondLine);
                row.thirdLineView.setText(Codec.decode(new String(new byte[]{})) + item.thirdLine);
                return;
            }
            default: {
                PairViewHolder row = (PairViewHolder) holder;
                LabelValue item = (LabelValue) list.get(position);
                row.labelView.setText(item.label);
                row.valueView.setText(item.value);
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.get(38), parent, false);
                // TwoLineViewHolder's constructor looks up no views, so its two text fields are
                // filled here right after creation.
                TwoLineViewHolder holder = new TwoLineViewHolder(view);
                holder.title = view.findViewById(2131296502);
                holder.subtitle = view.findViewById(R.id.twolinesub);
                return holder;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xml_tab_detail, parent, false);
                return new InfoViewHolder(view);
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xml_printer_detail, parent, false);
                return new DetailViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492926, parent, false);
                // As with style 0, the pair holder's views are looked up here and stored on it
                // before it is returned.
                PairViewHolder holder = new PairViewHolder(view);
                holder.labelView = view.findViewById(2131296502);
                holder.valueView = view.findViewById(2131296511);
                return holder;
            }
        }
    }
}

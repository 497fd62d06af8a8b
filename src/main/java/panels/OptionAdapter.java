/*
 * Shows the MenuItem rows of items in a RecyclerView. onCreateViewHolder inflates one row layout
 * and keeps its label and icon views in a Holder, and onBindViewHolder fills them from the item at
 * that position and attaches a ClickHandler for it. items must hold MenuItem objects, since
 * binding casts each one.
 */
package panels;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelin.dame.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ClickHandler;
import menu.MenuItem;
import play.GameCallbacks;

/** Rows of a list dialog (label and icon); a click sends the row's id to listener.onButton. */
public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean checkable;
    public List items = new ArrayList();
    public GameCallbacks listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xml_option_row, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        MenuItem item = (MenuItem) items.get(position);
        holder.label.setText(item.label);
        // Visibility is set on every path because holders are recycled: a row without an icon must
        // hide an icon that an earlier item left visible.
        if (item.iconRes != 0) {
            try {
                holder.icon.setImageResource(item.iconRes);
                holder.icon.setVisibility(View.VISIBLE);
            } catch (Resources.NotFoundException ignored) {
                // An iconRes that names no drawable hides the icon instead of failing the bind.
                holder.icon.setVisibility(View.GONE);
            }
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // A new listener is made on each bind, so a recycled row reports its current item rather
        // than the one it first showed.
        holder.itemView.setOnClickListener(new ClickHandler(2, this, item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final ImageView icon;

        public Holder(View view) {
            super(view);
            label = view.findViewById(R.id.option_label);
            icon = view.findViewById(R.id.option_icon);
        }
    }
}

/*
 * Binds each list item to an option row, showing its text and hiding the row's icon. Items that
 * are not MessageEntry are wrapped using their string form. The click handler receives the adapter
 * and that entry.
 */
package app.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelin.dame.R;

import java.util.List;

import app.adapter.ClickHandler;

/** The message list of an online game; a click reports the entry's key to callback.onMessage. */
public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object callback;
    public final List items;

    public MessageListAdapter(Object callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xml_option_row, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Wrapping lets a plain list of strings work. A null item becomes the text "null" through
        // String.valueOf.
        MessageEntry entry = item instanceof MessageEntry ? (MessageEntry) item : new MessageEntry(String.valueOf(item));
        ((TextView) holder.itemView.findViewById(R.id.option_label)).setText(entry.key);
        // Rows are recycled, so the icon is hidden again on every bind rather than once.
        holder.itemView.findViewById(R.id.option_icon).setVisibility(View.GONE);
        // A fresh listener is set on each bind so a reused row reports its current entry, not an
        // earlier one.
        holder.itemView.setOnClickListener(new ClickHandler(3, this, entry));
    }
}

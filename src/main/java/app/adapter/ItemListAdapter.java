/*
 * Shows a list of Record rows, one RowViewHolder each, for the given presenter. Each bound row
 * gets a translated title, its subtitle and details, and a ClickHandler of kind 0 that hands the
 * record to the presenter's onGameRestored; rows whose subtitle is null are shown blank and take
 * no click.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarelin.dame.R;

import java.util.ArrayList;

import contracts.Localizer;
import play.GameCallbacks;
import app.items.Record;
import text.Codec;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList items;
    public final GameCallbacks presenter;
    public final Localizer formatter;

    public ItemListAdapter(GameCallbacks presenter, Localizer formatter, ArrayList items) {
        this.items = items;
        this.presenter = presenter;
        this.formatter = formatter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final RowViewHolder holder = (RowViewHolder) viewHolder;
        // items holds raw objects, so each element must be a Record or this cast throws.
        final Record row = (Record) items.get(position);
        if (row.subtitle == null) {
            // A recycled row is cleared, so it keeps no texts or click of an earlier record.
            holder.titleView.setText("");
            holder.subtitleView.setText("");
            holder.detailView.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }

        // capitalise the first letter before translating the title
        final String rawTitle = row.title;
        // Titles for which Codec.isEmpty is true are shown untranslated; others have their first
        // letter upper-cased with the default locale, so a title "draw" is looked up as "Draw".
        final String displayTitle = Codec.isEmpty(rawTitle) ? rawTitle : formatter.translate(
                rawTitle.substring(0, 1).toUpperCase() + rawTitle.substring(1));

        holder.titleView.setText(displayTitle);
        holder.subtitleView.setText(row.subtitle);
        holder.detailView.setText(row.details);

        // a single tap dispatches the row's primary action
        holder.itemView.setOnClickListener(new ClickHandler(0, this, row));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xml_row, parent, false);
        return new RowViewHolder(view);
    }
}

/*
 * Caches the title, subtitle and details views of one ItemListAdapter row. They are found once by
 * id when the holder is built, so binding a Record only sets their text.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.brarelin.dame.R;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final View root;

    public RowViewHolder(View root) {
        super(root);
        this.root = root;
        titleView = root.findViewById(R.id.textViewTitle);
        subtitleView = root.findViewById(R.id.textViewSubTitle);
        detailView = root.findViewById(R.id.textViewDetails);
    }
}

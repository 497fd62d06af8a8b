/*
 * Holds the two text views of a two-line row; both start null and are set by MultiTypeAdapter
 * after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoLineViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView subtitle;

    public TwoLineViewHolder(View view) {
        super(view);
    }
}

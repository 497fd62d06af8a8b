package app.screens;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A label and value pair; the adapter sets the views. */
public final class PairViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView;
    public TextView valueView;

    public PairViewHolder(View view) {
        super(view);
    }
}

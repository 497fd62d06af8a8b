/*
 * Holds one row's two text views, looked up once when the holder is built, so binding a row only
 * sets their text without searching the view again.
 */
package app.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelin.dame.R;

/** A label and value row. */
public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView valueText;
    public final TextView labelText;

    public InfoViewHolder(View view) {
        super(view);
        valueText = view.findViewById(R.id.tab_value);
        labelText = view.findViewById(R.id.tab_label);
    }
}

/*
 * Looks up the four text views of one detail row once, at creation, so binding a row only fills in
 * text.
 */
package app.screens;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelin.dame.R;

/** A heading and three lines. */
public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public final TextView headingView;
    public final TextView firstLineView;
    public final TextView secondLineView;
    public final TextView thirdLineView;

    public DetailViewHolder(View view) {
        super(view);
        // detail_1 to detail_4 map in order to the heading and the three lines, so their order in
        // the layout decides what shows where.
        headingView = view.findViewById(R.id.detail_1);
        firstLineView = view.findViewById(R.id.detail_2);
        secondLineView = view.findViewById(R.id.detail_3);
        thirdLineView = view.findViewById(R.id.detail_4);
    }
}

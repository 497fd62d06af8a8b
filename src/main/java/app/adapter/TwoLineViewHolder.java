package app.adapter;

import android.view.View;
import android.widget.TextView;

import t0.U_2;

public final class TwoLineViewHolder extends U_2 {

    public TextView title;
    public TextView subtitle;

    public TwoLineViewHolder(View view) {
        super(view);
    }
}

package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarelin.dame.R;

import java.util.ArrayList;

import app.core.Presenter;
import app.core.Translator;
import app.items.Record;
import app.text.TextUtil;
import t0.U_2;
import t0.x_2;

public final class ItemListAdapter extends x_2 {

    public final ArrayList items;
    public final Presenter presenter;
    public final Translator formatter;

    public ItemListAdapter(Presenter presenter, Translator formatter, ArrayList items) {
        this.items = items;
        this.presenter = presenter;
        this.formatter = formatter;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void c(U_2 holder0, int position) {
        final RowViewHolder holder = (RowViewHolder) holder0;
        final Record row = (Record) items.get(position);
        if (row.subtitle == null) {
            return;
        }

        // capitalise the first letter before translating the title
        final String rawTitle = row.title;
        final String displayTitle = TextUtil.isBlank(rawTitle) ? rawTitle : formatter.translateTitle(
                rawTitle.substring(0, 1).toUpperCase() + rawTitle.substring(1));

        holder.titleView.setText(displayTitle);
        holder.subtitleView.setText(row.subtitle);
        holder.detailView.setText(row.details);

        // a single tap dispatches the row's primary action
        holder.a.setOnClickListener(new ClickHandler(0, this, row));
    }

    @Override
    public U_2 d(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xml_row, parent, false);
        return new RowViewHolder(view);
    }
}

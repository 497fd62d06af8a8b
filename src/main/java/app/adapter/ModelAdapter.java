package app.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brarelin.dame.MainActivity;
import com.brarelin.dame.R;

import java.util.ArrayList;

import app.core.Translator;
import app.entries.Entry;
import app.menu.MenuItemHolder;
import app.model.MenuEntry;
import app.screens.EntryGroup;
import t0.U_2;
import t0.x_2;

public final class ModelAdapter extends x_2 {

    public final int viewType;
    public final Object host;
    public Object data;

    public ModelAdapter(MainActivity context) {
        super();
        this.viewType = 1;
        this.host = context;
        this.data = new ArrayList<MenuEntry>();
    }

    public ModelAdapter(EntryGroup model, Translator resolver) {
        super();
        this.viewType = 0;
        this.host = resolver;
        this.data = model;
    }

    @Override
    public int a() {
        switch (viewType) {
            case 0:
                return ((EntryGroup) data).entries.size();
            default:
                return ((ArrayList) data).size();
        }
    }

    @Override
    public long b(int position) {
        switch (viewType) {
            case 1:
                return position;
            default:
                return super.b(position);
        }
    }

    @Override
    public void c(U_2 holder0, int i) {
        switch (viewType) {
            case 0: {
                CheckableViewHolder holder = (CheckableViewHolder) holder0;
                android.widget.RelativeLayout container = holder.container;
                CheckBox checkBox = holder.checkBox;
                Translator resolver = (Translator) host;
                Entry entry = (Entry) ((EntryGroup) data).entries.get(i);

                // type 87 rows show a label with an action icon, the rest a checkbox
                if (entry.type == 87) {
                    checkBox.setVisibility(8);
                    container.setVisibility(0);
                    holder.nameView.setText(resolver.translate(entry.label));
                    holder.infoView.setText(resolver.translate(entry.detail));
                    holder.iconView.setOnClickListener(new ItemClickListener(this, i));
                } else {
                    container.setVisibility(8);
                    checkBox.setVisibility(0);
                    checkBox.setText(resolver.translate(entry.label));
                    checkBox.setChecked(entry.checked);
                    checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, i));
                }
                return;
            }
            default: {
                MenuItemHolder holder = (MenuItemHolder) holder0;
                MenuEntry entry = (MenuEntry) ((ArrayList) data).get(i);
                if (entry != null) {
                    holder.button.setOnClickListener(new ClickHandler(1, this, entry));
                    try {
                        holder.iconView.setImageResource(entry.iconRes);
                    } catch (Resources.NotFoundException ignored) {
                    }
                }
            }
        }
    }

    @Override
    public U_2 d(ViewGroup parent) {
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.xml_row_icon, parent, false);
                return new CheckableViewHolder(v);
            }
            default: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.xml_menu_item, parent, false);
                return new MenuItemHolder(v);
            }
        }
    }

    public void addItem(MenuEntry entry) {
        ((ArrayList) data).add(entry);
        a_3.b();
    }
}

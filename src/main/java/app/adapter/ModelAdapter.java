/*
 * Backs two kinds of list, chosen by the constructor and fixed in viewType: a menu of MenuItem
 * buttons for the main activity (1), or the rows of a SettingsPanel translated by a Localizer (0).
 * host and data change meaning with the variant, so every method switches on viewType before
 * casting them. Menu taps go through ClickHandler kind 1; settings rows use ItemCheckListener for
 * checkboxes and ItemClickListener for action icons, and both read the panel back from data.
 */
package app.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.brarelin.dame.MainActivity;
import com.brarelin.dame.R;

import java.util.ArrayList;

import contracts.Localizer;
import options.Option;
import app.menu.MenuItemHolder;
import menu.MenuItem;
import screens.SettingsPanel;
import androidx.recyclerview.widget.RecyclerView;

public final class ModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int viewType;
    public final Object host;
    public Object data;

    /**
     * The menu variant starts with an empty list that addItem fills.
     */
    public ModelAdapter(MainActivity context) {
        super();
        this.viewType = 1;
        this.host = context;
        this.data = new ArrayList<MenuItem>();
    }

    public ModelAdapter(SettingsPanel model, Localizer resolver) {
        super();
        this.viewType = 0;
        this.host = resolver;
        this.data = model;
    }

    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                return ((SettingsPanel) data).entries.size();
            default:
                return ((ArrayList) data).size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 1:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                CheckableViewHolder holder = (CheckableViewHolder) viewHolder;
                android.widget.RelativeLayout container = holder.container;
                CheckBox checkBox = holder.checkBox;
                Localizer resolver = (Localizer) host;
                Option entry = (Option) ((SettingsPanel) data).entries.get(position);

                // type 87 rows show a label with an action icon, the rest a checkbox
                if (entry.type == 87) {
                    checkBox.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    holder.nameView.setText(resolver.translate(entry.title));
                    holder.infoView.setText(resolver.translate(entry.selectedLabel));
                    // Listeners capture the position at bind time, so a list that changes must be
                    // rebound before they can reach the right entry.
                    holder.iconView.setOnClickListener(new ItemClickListener(this, position));
                } else {
                    container.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setText(resolver.translate(entry.title));
                    // A recycled row still holds the listener of the entry it showed before.
                    checkBox.setOnCheckedChangeListener(null);
                    // The state is set before the new listener is attached, so binding does not
                    // report a change the user did not make.
                    checkBox.setChecked(entry.checked);
                    checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, position));
                }
                return;
            }
            default: {
                MenuItemHolder holder = (MenuItemHolder) viewHolder;
                MenuItem entry = (MenuItem) ((ArrayList) data).get(position);
                // A null entry leaves the recycled row as it was.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.xml_row_icon, parent, false);
                return new CheckableViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.xml_menu_item, parent, false);
                return new MenuItemHolder(view);
            }
        }
    }

    /**
     * Use this only on the menu variant; on a settings adapter, data is a SettingsPanel and the
     * cast throws. The whole list is redrawn after each add.
     */
    public void addItem(MenuItem entry) {
        ((ArrayList) data).add(entry);
        notifyDataSetChanged();
    }
}

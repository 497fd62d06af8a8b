/*
 * Holds the views of one settings row so binding does not search the layout again; each lookup
 * runs once, when the holder is made. ModelAdapter's settings list shows either the container with
 * name, info and icon, or the checkbox alone, depending on the entry type.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarelin.dame.R;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final TextView nameView;
    public final TextView infoView;
    public final View root;
    public final RelativeLayout container;
    public final CheckBox checkBox;

    public CheckableViewHolder(View root) {
        super(root);
        this.root = root;
        this.nameView = root.findViewById(R.id.row_name);
        this.container = root.findViewById(R.id.row_container);
        this.infoView = root.findViewById(R.id.user_detail);
        this.iconView = root.findViewById(R.id.user_icon);
        this.checkBox = root.findViewById(R.id.user_check_box);
    }
}

/*
 * Keeps one bottom-bar button's clickable area and its icon, found by id once at creation, so
 * later binding can set a listener and image directly.
 */
package app.menu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelin.dame.R;

/** A button of the bottom bar. */
public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final View button;
    public final ImageView iconView;

    public MenuItemHolder(View view) {
        super(view);
        button = view.findViewById(R.id.menu_item);
        iconView = view.findViewById(R.id.menu_icon);
    }
}

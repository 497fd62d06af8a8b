package entries;

import java.util.ArrayList;

import com.brarelin.dame.MainActivity;

import menu.MenuItem;
import net.MessageListener;

/**
 * Two roles chosen by the constructor. (kind): builds the rows of a list dialog. (activity,
 * kind): the listener of the activity's session watcher channel; it takes no action on a
 * message.
 */
public final class ItemList implements MessageListener {
    public final int kind;
    public final ArrayList items = new ArrayList();
    public MainActivity activity;

    public ItemList(int kind) {
        this.kind = kind;
    }

    public ItemList(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public void put(int id, String label) {
        items.add(new MenuItem(id, label));
    }

    @Override
    public void onStringReceived(String message, boolean bySelf) {
    }
}

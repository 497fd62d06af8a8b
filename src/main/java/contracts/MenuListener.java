package contracts;

/** Receives a menu choice: the menu id and the item id. */
public interface MenuListener {

    void onMenuItemSelected(int menuId, int itemId);
}

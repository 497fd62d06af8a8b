// Stands for a menu-provider entry whose owner tells if it shows the item.
package fragment;

public class MenuProviderEntry {
    public Owner owner;

    public static class Owner {
        public boolean showsItem() {
            return false;
        }
    }
}

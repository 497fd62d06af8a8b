// Stands for an obfuscated menu-provider entry whose a.o() tells if it shows the item.
package androidx.fragment.app;

public class z_2 {
    public Item a;

    public static class Item {
        public boolean o() {
            return false;
        }
    }
}

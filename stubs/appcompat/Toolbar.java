// Stands for appcompat's Toolbar with its menu-host helper, on the served class.
package appcompat;

import android.content.Context;

import fragment.MenuProviderEntry;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuHost menuHostHelper = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    // MenuHostHelper: its menu providers.
    public static class MenuHost {
        public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
    }
}

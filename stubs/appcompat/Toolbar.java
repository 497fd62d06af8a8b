// Stands for appcompat's Toolbar with its menu-host helper (obfuscated U), on the served class.
package appcompat;

import android.content.Context;

import androidx.fragment.app.z_2;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public final MenuHost U = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    // MenuHostHelper: its menu providers.
    public static class MenuHost {
        public final CopyOnWriteArrayList<z_2> c = new CopyOnWriteArrayList<>();
    }
}

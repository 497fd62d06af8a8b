package menu;

/** A bar button (icon, action), a list row (id, label, icon) or a choice (id, label). */
public final class MenuItem {
    public int action;
    public String label;
    public int iconRes;

    public MenuItem(int iconRes, int action) {
        this.iconRes = iconRes;
        this.action = action;
    }

    public MenuItem(int action, String label, int iconRes) {
        this.action = action;
        this.label = label;
        this.iconRes = iconRes;
    }

    public MenuItem(int action, String label) {
        this.action = action;
        this.label = label;
    }
}

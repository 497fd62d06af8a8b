package ui;

import dialog.AppDialog;

/**
 * Fills an AppDialog from four strings. Each implementer decides what each string means.
 */
public interface Renderer {

    public abstract void render(AppDialog binding, String title, String message, String third, String fourth);
}

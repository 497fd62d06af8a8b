package ui;

import app.widgets.ContentView;

/**
 * Fills a ContentView from four strings. Each implementer decides what each string means.
 */
public interface Renderer {

    public abstract void render(ContentView binding, String arg1, String arg2, String arg3, String arg4);
}

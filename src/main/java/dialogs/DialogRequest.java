package dialogs;

/**
 * What the main dialog host is asked to show: the four render strings, a layout value, and prompt:
 * false for a dialog that only shows something (its one button closes it).
 */
public final class DialogRequest {
    public String title = "";
    public String message;
    public String third;
    public String fourth;
    public int layout = 13;
    public boolean prompt = true;

    public DialogRequest(String title) {
        this.title = title;
    }

    public DialogRequest(String title, String message, String button) {
        this.title = title;
        this.message = message;
        this.third = button;
    }

    public DialogRequest(String title, String message, String third, String fourth, int layout) {
        this.title = title;
        this.message = message;
        this.third = third;
        this.fourth = fourth;
        this.layout = layout;
    }

    public DialogRequest(int layout, boolean prompt) {
        this.layout = layout;
        this.prompt = prompt;
    }
}

package options;

import java.util.ArrayList;

import menu.MenuItem;

/** One settings row: type 87 a list choice (value, choices, selectedLabel), type 22 a checkbox (checked). */
public final class Option {
    public String key;
    public String title;
    public int type;
    public int value;
    public boolean checked;
    public ArrayList<Object> choices;
    public String selectedLabel;

    public void add(MenuItem choice) {
        choices.add(choice);
    }
}

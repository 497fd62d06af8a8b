package app.items;

/** A label and its value: one row of the details dialog. */
public final class LabelValue {
    public String label;
    public String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}

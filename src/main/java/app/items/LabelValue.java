package app.items;

/** A label and its value; MainActivity imports it as DetailRow. */
public final class LabelValue {
    public String label;
    public String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}

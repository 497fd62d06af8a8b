package app.items;

/** A heading and three lines of a details list. */
public final class DetailRecord {
    public String heading;
    public String firstLine;
    public String secondLine;
    public String thirdLine;
}

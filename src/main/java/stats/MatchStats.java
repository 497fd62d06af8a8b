package stats;

/** The statistics shown by the details dialog: title, subtitle and, unless points is -1, the counts. */
public final class MatchStats {
    public String title;
    public String subtitle;
    public long points;
    public long games;
    public long won;
    public long lost;
    public long drawn;
}

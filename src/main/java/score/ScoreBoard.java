package score;

/** The match score of the current mode: wins of each side, first to 5 wins the match. */
public final class ScoreBoard {
    public int mode;
    public int firstWins;
    public int secondWins;

    public ScoreBoard(int mode) {
        this.mode = mode;
    }

    /** Starts with an empty score. */
    public void load() {
        reset();
    }

    public void record(boolean firstWon) {
        if (firstWon) {
            firstWins++;
        } else {
            secondWins++;
        }
    }

    public void reset() {
        firstWins = 0;
        secondWins = 0;
    }
}

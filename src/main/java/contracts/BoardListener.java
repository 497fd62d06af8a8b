package contracts;

/** The board's host (MainActivity): told the result when a game ends. */
public interface BoardListener {

    void onGameResult(int winner, String label);
}

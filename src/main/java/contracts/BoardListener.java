package contracts;

/** The board's host (MainActivity): told the result when a game ends. Also known as GameHost. */
public interface BoardListener {

    void onGameResult(int winner, String label);
}

/*
 * Holds one game's shared state for the computer player: board view, host, configuration, a
 * history of move keys and a move generator. addKey records one joined key per list of moves.
 * setBestMove publishes a finished search and may schedule the host. findPosition maps a cell
 * number to a row-major index.
 */
package app.game;

import app.ads.ActivityTaskRunnable;

import app.ads.overlay.MoveSearch;

import app.pages.BoardGame;

import board.BoardView;

import contracts.BoardListener;
import contracts.Localizer;

import com.brarelin.dame.MainActivity;

import config.FeatureSettings;
import app.model.GameConfig;
import app.moves.Sequence;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;


import state.SearchState;

import text.Codec;

public final class GameSession {

    public final BoardView boardView;

    public final Localizer localizer;

    public final BoardListener activity;

    public GameConfig settings;

    public final ArrayList history;

    public int drawCount;

    public int boardSize;

    public ExecutorService executor;

    public SearchState searchState;

    public int gameMode;

    public FeatureSettings rules;

    public boolean toggle;

    public final MoveSearch generator;

    public GameSession(BoardView boardView, Localizer localizer, BoardListener host, GameConfig settings) {
        this.boardView = boardView;
        this.settings = settings;
        this.history = new ArrayList<>();
        this.localizer = localizer;
        this.boardSize = settings.boardSize;
        this.activity = host;
        this.generator = new MoveSearch(3);
    }

    public final void addKey(ArrayList moves) {
        String joined = "";
        for (int i = 0; i < moves.size(); i++) {
            String item = String.valueOf(moves.get(i));
            joined = joined + item + Codec.decode(new String(new byte[]{}));
        }
        // Drops the last character of the joined text; an empty moves list leaves joined as "" and
        // this substring(0, -1) throws StringIndexOutOfBoundsException.
        String key = joined.substring(0, joined.length() - 1);
        this.history.add(key);
    }

    public final void setBestMove(Sequence sequence) {
        SearchState state = this.searchState;
        // searchState must be non-null here, otherwise this throws NullPointerException.
        state.done = true;
        state.bestMove = sequence;
        BoardGame boardGame = this.boardView.game;
        if (boardGame.currentPlayer == 1 &&
                boardGame.computerPlaying && boardGame.playing &&
                !boardGame.turnOver) {
            MainActivity mainActivity = (MainActivity) boardGame.activity;
            // Schedules host task 2 on the UI handler after 500 ms, only on the computer's live,
            // unfinished turn as player 1.
            mainActivity.uiHandler.postDelayed(new ActivityTaskRunnable(mainActivity, 2), 500L);
        }
        // Restores the session rules on the generator, replacing any FeatureSettings that GameTask
        // swapped in from level 55 up.
        this.generator.looperHolder = this.rules;
    }

    // Cells are numbered from size * size - 1 downwards, row by row; returns the index of the given number.
    public final int findPosition(int position) {
        int[][] positions = new int[this.boardSize][this.boardSize];
        // For boardSize 8 numbering starts at 63, so number 63 gives index 0 and number 0 gives
        // 63. In general the result is size*size-1-position, or -1 for numbers outside that range.
        int value = (this.boardSize * this.boardSize) - 1;
        int index = 0;
        int row = 0;
        while (row < this.boardSize) {
            for (int column = 0; column < this.boardSize; column++) {
                positions[row][column] = value--;
                if (positions[row][column] == position) {
                    return index;
                }
                index++;
            }
            row++;
        }
        return -1;
    }
}

package app.game;

import app.ads.ActivityTaskRunnable;

import app.ads.overlay.OverlayController;

import app.pages.BoardGame;

import board.BoardView;

import contracts.BoardListener;
import contracts.Localizer;

import com.brarelin.dame.MainActivity;

import config.FeatureSettings;
import app.model.GameConfig;
import app.moves.Sequence;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;


import state.SearchState;

import text.Codec;

public final class GameSession {

    public final BoardView handler;

    public final Localizer store;

    public final BoardListener activity;

    public GameConfig settings;

    public final ArrayList history;

    public int count;

    public int size;

    public ExecutorService executor;

    public SearchState searchState;

    public int depth;

    public FeatureSettings config;

    public boolean toggle;

    public final OverlayController scorer;

    public GameSession(BoardView boardView, Localizer gameStore, BoardListener gameHost, GameConfig gameConfig) {
        this.handler = boardView;
        this.settings = gameConfig;
        this.history = new ArrayList<>();
        this.store = gameStore;
        this.size = gameConfig.level;
        this.activity = gameHost;
        this.scorer = new OverlayController(3);
    }

    public final void addKey(ArrayList arrayList) {
        String joined = "";
        for (int i = 0; i < arrayList.size(); i++) {
            String item = String.valueOf(arrayList.get(i));
            joined = joined + item + Codec.decode(new String(new byte[]{}));
        }
        String key = joined.substring(0, joined.length() - 1);
        this.history.add(key);
    }

    public final void setBestMove(Sequence sequence) {
        SearchState state = this.searchState;
        state.done = true;
        state.bestMove = sequence;
        BoardGame boardGame = ((BoardView) this.handler).game;
        if (boardGame.currentPlayer == 1 &&
                boardGame.inGame && boardGame.flipped &&
                !boardGame.turnOver) {
            MainActivity mainActivity = (MainActivity) boardGame.activity;
            mainActivity.uiHandler.postDelayed(new ActivityTaskRunnable(mainActivity, 2), 500L);
        }
        this.scorer.looperHolder = this.config;
    }

    // Cells are numbered from size * size - 1 downwards, row by row; returns the index of the given number.
    public final int findPosition(int position) {
        int[][] positions = (int[][]) Array.newInstance(int.class, new int[]{this.size, this.size});
        int value = (this.size * this.size) - 1;
        int index = 0;
        int row = 0;
        while (row < this.size) {
            for (int column = 0; column < this.size; column++) {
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

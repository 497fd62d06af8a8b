package app.game;

import app.ads.overlay.OverlayController;

import app.support.HiddenText;

import board.BoardView;

import contracts.BoardListener;

import com.brarelin.dame.MainActivity;

import config.FeatureSettings;

import engine.SearchResult;

import java.util.ArrayList;
import java.util.Collections;

import app.moves.Sequence;

import app.settings.SessionSettings;

import state.SearchState;

import ui.BoardUpdate;

public final class GameTask implements Runnable {

    public final int mode;

    public final GameSession owner;

    public GameTask(GameSession gameSession, int mode) {
        this.mode = mode;
        this.owner = gameSession;
    }

    @Override
    public final void run() {
        int i = this.mode;
        GameSession gameSession = this.owner;
        switch (i) {
            case 0: {
                // Shallow search over the candidate moves, then a deeper search to break ties.
                OverlayController scorer = gameSession.scorer;
                SearchState state = gameSession.searchState;
                if (state != null) {
                    SessionSettings sessionSettings = new SessionSettings();
                    sessionSettings.manValue = 3;
                    int depth = state.progress.getSearchDepth();
                    if (state.progress.getLevelId() > 11) {
                        sessionSettings.manValue = 2;
                    }
                    SearchResult snapshot = new SearchResult();
                    snapshot.score = -1024;
                    snapshot.moves = new ArrayList<>();
                    int moveCount = state.progress.getLevelId();
                    int index = 0;
                    if (moveCount >= 55) {
                        sessionSettings.manValue = 1;
                        FeatureSettings config;
                        scorer.looperHolder = new FeatureSettings(false, (config = gameSession.config).longestCapture,
                                config.secondary, 1);
                    }
                    if (gameSession.toggle && state.progress.getLevelId() == 11) {
                        depth--;
                    }
                    ArrayList bestMoves = scorer.getBestMoves(state.board, 1);
                    Collections.shuffle(bestMoves);
                    Sequence sequence = null;
                    if (!bestMoves.isEmpty()) {
                        sequence = (Sequence) bestMoves.get(0);
                    }
                    gameSession.toggle = !gameSession.toggle;
                    if (state.progress.getLevelId() != 6
                            && (sequence == null || bestMoves.size() != 1)) {
                        OverlayController overlayController = new OverlayController();
                        overlayController.handlerThread = scorer;
                        overlayController.looperHolder = snapshot;
                        overlayController.refCount = depth;
                        SnapshotCounter board = state.board;
                        overlayController.lock = sessionSettings;

                        int size = bestMoves.size();
                        int position = 0;
                        int best = Integer.MIN_VALUE;
                        while (position < size) {
                            Object item = bestMoves.get(position);
                            position++;
                            Sequence candidate = (Sequence) item;
                            board.apply(candidate);
                            int minimax = overlayController.minimax(board,
                                    overlayController.refCount - 1, Integer.MIN_VALUE,
                                    Integer.MAX_VALUE, false);
                            if (minimax >= best) {
                                SearchResult boardSnapshot = (SearchResult) overlayController.looperHolder;
                                ArrayList moves = boardSnapshot.moves;
                                if (minimax > boardSnapshot.score) {
                                    moves.clear();
                                }
                                if (moves.isEmpty()) {
                                    boardSnapshot.score = minimax;
                                }
                                moves.add(candidate);
                                best = minimax;
                            }
                            board.revert(candidate);
                        }
                        if (!snapshot.moves.isEmpty()) {
                            HiddenText calendarItemStyle = new HiddenText(8);
                            ArrayList topMoves = snapshot.moves;
                            SnapshotCounter board2;
                            if (topMoves.size() != 1 && (board2 = state.board).size / 2 >= 5) {
                                OverlayController worker = new OverlayController(10);
                                worker.handlerThread = scorer;
                                worker.lock = sessionSettings;
                                sequence = (Sequence) topMoves.get(0);
                                int count = topMoves.size();
                                int bestScore = Integer.MIN_VALUE;
                                while (index < count) {
                                    Object item = topMoves.get(index);
                                    index++;
                                    Sequence option = (Sequence) item;
                                    board2.apply(option);
                                    int score = worker.minimax(board2, 3, Integer.MIN_VALUE, Integer.MAX_VALUE, false);
                                    board2.revert(option);
                                    if (score > bestScore) {
                                        bestScore = score;
                                        sequence = option;
                                    }
                                }
                            } else {
                                sequence = (Sequence) topMoves.get(0);
                            }
                        }
                        gameSession.setBestMove(sequence);
                    } else {
                        gameSession.setBestMove(sequence);
                    }
                }
                return;
            }
            default: {
                // While at least 60 seconds have elapsed, post a countdown from 15 every 5 seconds.
                // An interrupt, when another board is loaded, ends the task.
                for (; ; ) {
                    BoardListener host = gameSession.activity;
                    Long elapsed = ((MainActivity) host).elapsedSeconds();
                    if (((MainActivity) host).busy) {
                        return;
                    }
                    if (elapsed >= 60L) {
                        int counter = 0;
                        int remaining = 15;
                        while (counter < 15) {
                            MainActivity mainActivity = (MainActivity) host;
                            if (mainActivity.busy) {
                                return;
                            }
                            if (mainActivity.elapsedSeconds() < 60L) {
                                break;
                            }
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                            BoardView boardView = (BoardView) gameSession.handler;
                            boardView.handler.post(new BoardUpdate(boardView, remaining, 5));
                            if (counter == 14 || remaining == 1) {
                                return;
                            }
                            counter++;
                            remaining--;
                        }
                    }
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }
}

/*
 * Shows a square board as a GridView of tiles, backed by a BoardGame, a GameSession and a
 * ReplayCursor. Those three are not set by the constructor and must be assigned before the methods
 * that use them run. loadBoard applies the chosen GameConfig, resets the session and its
 * two-thread executor, and fills the board either fresh or from a saved piece list. It then
 * records a snapshot, computes legal moves and refreshes scores and tiles. updateState pauses,
 * resumes or restarts play and schedules a RefreshRunnable on the main-looper handler, and
 * updateAdapter installs a fresh GridAdapter.
 */
package board;

import setup.BoardSetup;

import app.model.MoveHelper;
import app.game.SnapshotCounter;

import actions.RefreshRunnable;

import support.ReplayCursor;

import config.FeatureSettings;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.game.GameSession;
import app.game.GameTask;

import app.pages.BoardGame;

import app.support.IndicatorState;
import app.support.DatabaseHelper;
import app.support.StyleSpec;

import com.brarelin.dame.MainActivity;

import app.model.GameConfig;
import menu.Snapshot;

import ui.GridAdapter;

import app.pieces.Square;

import packing.BoardPacker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public final class BoardView extends LinearLayout {
    public final MainActivity activity;
    public final GridView grid;
    public final DatabaseHelper database;
    public final Handler handler;
    public final List pieceStyles;
    public GameSession session;
    public BoardGame game;
    public ReplayCursor replay;
    public boolean paused;
    public boolean locked;
    public boolean animating;

    /**
     * The first argument is the context for the layout, grid and database; the second is the one
     * kept in activity. The grid has 10 columns until applySettings sets the board size.
     */
    public BoardView(MainActivity activity, MainActivity context) {
        super(activity);
        this.activity = context;
        this.grid = new GridView(activity);
        this.grid.setNumColumns(10);
        this.grid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        this.database = new DatabaseHelper(activity);
        addView(this.grid);
        this.handler = new Handler(Looper.getMainLooper());
        // This is a fixed-size list whose first entry, StyleSpec(2), is the fallback of
        // selectTileStyle.
        this.pieceStyles = Arrays.asList(new StyleSpec(2), new StyleSpec(3), new StyleSpec(0), new StyleSpec(1));
    }

    // True when either side has fewer than five pieces left.
    public final boolean hasFewPieces() {
        // Each cell of a board snapshot is copied first. Pieces 1 and 3 then count for the first
        // side and 2 and 4 for the second, and any other value is ignored. For example, counts of
        // 4 and 12 give true, while 5 and 5 give false.
        List<Square> copies = new ArrayList<>();
        for (Square cell : (ArrayList<Square>) this.game.snapshotBoard().cells) {
            copies.add(new Square(cell.index, cell.row, cell.column, cell.piece, cell.state));
        }
        int[] counts = new int[2];
        for (Square cell : copies) {
            if (cell.piece == 1 || cell.piece == 3) {
                counts[0]++;
            } else if (cell.piece == 2 || cell.piece == 4) {
                counts[1]++;
            }
        }
        return counts[0] < 5 || counts[1] < 5;
    }

    /**
     * Returns the first StyleSpec whose variant equals settings.pieceStyle, after overwriting its
     * values with four ids picked by styleType. When flipped is set, the first two ids and the
     * last two ids trade places. The instance is shared, so the new values show through every
     * reference to it. If no variant matches, the first list entry is returned with its values
     * unchanged.
     */
    public final StyleSpec selectTileStyle(GameConfig settings) {
        for (StyleSpec style : (List<StyleSpec>) this.pieceStyles) {
            if (settings.pieceStyle != style.getVariant()) continue;
            switch (style.styleType) {
                case 0: {
                    if (settings.flipped) {
                        style.values = new int[]{2131165450, 2131165465, 2131165451, 2131165466};
                        break;
                    }
                    style.values = new int[]{2131165465, 2131165450, 2131165466, 2131165451};
                    break;
                }
                case 1: {
                    if (settings.flipped) {
                        style.values = new int[]{2131165443, 2131165448, 2131165444, 2131165449};
                        break;
                    }
                    style.values = new int[]{2131165448, 2131165443, 2131165449, 2131165444};
                    break;
                }
                case 2: {
                    if (settings.flipped) {
                        style.values = new int[]{2131165445, 2131165448, 2131165446, 2131165449};
                        break;
                    }
                    style.values = new int[]{2131165448, 2131165445, 2131165449, 2131165446};
                    break;
                }
                default: {
                    if (settings.flipped) {
                        style.values = new int[]{2131165443, 2131165445, 2131165444, 2131165446};
                        break;
                    }
                    style.values = new int[]{2131165445, 2131165443, 2131165446, 2131165444};
                }
            }
            return style;
        }
        return (StyleSpec) this.pieceStyles.get(0);
    }

    /**
     * Expects game and session to be set, and setup.pieces to be either empty or to hold one entry
     * per square.
     */
    public final void loadBoard(boolean idleCountdown, int gameMode, int screenId, int firstPlayer, BoardSetup setup, FeatureSettings rules) {
        this.game.computerPlaying = false;
        this.game.playing = false;
        GameConfig settings = setup.settings;
        // Runs first, so the board is rebuilt with the new rules and size before the session and
        // game state are reset.
        applySettings(settings);
        GameSession session = this.session;
        session.rules = rules;
        session.gameMode = gameMode;
        session.settings = settings;
        int columns = settings.boardSize;
        session.boardSize = columns;
        session.generator.looperHolder = rules;
        session.history.clear();
        session.drawCount = -1;
        // isTerminated is checked right after shutdown, without waiting, so a task still running
        // from the previous load is interrupted by shutdownNow.
        if (session.executor != null) {
            session.executor.shutdown();
            if (!session.executor.isTerminated()) {
                session.executor.shutdownNow();
            }
        }
        // Each load gets a fresh two-thread pool. A GameTask starts only when idleCountdown is set and
        // gameMode is not 23.
        session.executor = Executors.newFixedThreadPool(2);
        if (session.gameMode != 23 && idleCountdown) {
            session.executor.execute(new GameTask(session, 1));
        }

        BoardGame board = this.game;
        board.moveHelper = new MoveHelper();
        board.currentPlayer = firstPlayer;
        ((ArrayList) board.captureBuffer.items).clear();
        // computerPlaying is true only for gameMode 29.
        board.computerPlaying = gameMode == 29;
        board.phase = screenId;
        board.path = new int[20];
        board.pathLength = -1;
        board.options = settings;
        board.playing = true;
        List pieces = setup.pieces;
        // The assignment inside the condition makes saveEnabled true only when there is no saved
        // list. In that case a new board is created and every cell is cleared.
        if (board.saveEnabled = pieces.isEmpty()) {
            board.createBoard();
            for (int row = 0; row < board.boardSize; row++) {
                for (int col = 0; col < board.boardSize; col++) {
                    board.cells[row][col].clear();
                }
            }
        } else {
            // The saved list holds one value per square, in row order.
            int pieceIndex = 0;
            for (int row = 0; row < board.boardSize; row++) {
                for (int col = 0; col < board.boardSize; col++) {
                    int size = board.boardSize;
                    // This is a row-major index that is -1 only off the board. Within these loops
                    // it is always size*row+col; for example, size 10, row 2 and col 3 give 23.
                    int index = row >= 0 && row < size && col >= 0 && col < size ? size * row + col : -1;
                    int value = board.classifyCell(row, col);
                    int cellState;
                    // Non-playable squares keep the value returned by classifyCell and get state
                    // 1. With playing set, a positive saved value gives state 2.
                    if (value != -1) {
                        value = (Integer) pieces.get(pieceIndex);
                        if (board.playing) {
                            cellState = value > 0 ? 2 : 1;
                        } else {
                            cellState = 1;
                        }
                    } else {
                        cellState = 1;
                    }
                    board.cells[row][col] = new IndicatorState(board.pieceStyle, index, row, col, value, cellState);
                    board.cells[row][col].clear();
                    // The counter advances at every square, so the saved entry at a non-playable
                    // square is skipped. A list shorter than boardSize squared throws once a
                    // playable square reads past its end.
                    pieceIndex++;
                }
            }
        }

        // The finished board is snapshotted once. Its packed form becomes the first history entry
        // of the new MoveHelper, and the same snapshot feeds firstPlayer's legal moves and the
        // piece count sent to updateScores.
        SnapshotCounter snapshot = new SnapshotCounter(this.game.snapshotBoard());
        MoveHelper helper = this.game.moveHelper;
        Snapshot entry = new Snapshot(BoardPacker.toIntArray(snapshot));
        helper.entries.add(entry);
        helper.pendingPair = true;
        GameSession gameSession = this.game.controller;
        int player = this.game.currentPlayer;
        this.game.moveSequences = gameSession.generator.legalMoves(snapshot, player);
        this.game.updateHighlights(true);
        ((MainActivity) this.game.activity).updateScores(4, snapshot.countPieces());
        // checkGameOver runs after moveSequences has been filled for the player to move.
        this.game.checkGameOver();
        updateAdapter();
        this.animating = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec of the smaller side is passed for both, so width and height are measured alike.
        int size = MeasureSpec.getSize(widthMeasureSpec) <= MeasureSpec.getSize(heightMeasureSpec)
                ? widthMeasureSpec : heightMeasureSpec;
        // For example, a 1080 by 1500 space passes the 1080 spec twice, giving a 1080 square.
        super.onMeasure(size, size);
    }

    /**
     * There are four cases. With force and without freeze, the view pauses, locks and returns;
     * with force and freeze, it unpauses and schedules a refresh. Without force or freeze, play
     * restarts with player 1 on a new board, then a refresh follows. Without force but with
     * freeze, a refresh is scheduled only when not paused.
     */
    public final void updateState(boolean freeze, boolean force) {
        if (force) {
            if (!freeze) {
                this.paused = true;
                this.locked = true;
                return;
            }
            this.paused = false;
            this.locked = false;
        } else {
            if (!freeze) {
                this.paused = false;
                this.locked = false;
                this.replay.count = 0;
                this.game.resetCells();
                this.game.playing = true;
                this.game.currentPlayer = 1;
                this.game.locked = this.game.turnOver = false;
                this.game.createBoard();
                updateAdapter();
            }
            if (this.paused) {
                return;
            }
        }
        RefreshRunnable refresh = new RefreshRunnable(this, 27);
        // Each call that gets here posts its own RefreshRunnable to run on the main looper 500 ms
        // later.
        this.handler.postDelayed(refresh, 500L);
    }

    /**
     * Grid columns follow boardSize so that each grid row holds one board row. The tile style is
     * picked before resetCells, and boardSize, oddSquares and playing are all set before
     * createBoard rebuilds the board.
     */
    public final void applySettings(GameConfig settings) {
        this.session.settings = settings;
        int columns = settings.boardSize;
        this.grid.setNumColumns(columns);
        boolean oddSquares = settings.oddSquares;
        StyleSpec style = selectTileStyle(settings);
        game.pieceStyle = style;
        game.resetCells();
        this.game.options.oddSquares = oddSquares;
        this.game.boardSize = columns;
        this.game.playing = false;
        this.game.createBoard();
    }

    public final void resizeForOrientation(int orientation) {
        int dimension = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // Landscape takes 66% of the shorter display side and portrait 95%, e.g. 1080 px gives 712
        // or 1026.
        double scale = (orientation == Configuration.ORIENTATION_LANDSCAPE) ? 0.66 : 0.95;
        int size = (int) ((double) dimension * scale);
        // Width and height get the same size, so the board stays square.
        setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }

    public final void updateAdapter() {
        GridView tileGrid = grid;
        Context context = tileGrid.getContext();
        // Setting a new adapter on every call makes the GridView discard its old tile views and
        // build new ones through this adapter.
        GridAdapter adapter = new GridAdapter();
        adapter.context = context;
        adapter.owner = this;
        tileGrid.setAdapter(adapter);
    }
}

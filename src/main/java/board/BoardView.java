package board;

import setup.BoardSetup;

import moves.MoveTracker;
import moves.SnapshotCounter;

import actions.RefreshRunnable;

import host.ViewCallbacks;

import features.FeatureSettings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import app.game.GameSession;
import app.game.GameTask;

import app.pages.BoardGame;

import support.BoardCell;
import app.support.DatabaseHelper;
import app.support.StyleSpec;

import widgets.TileGridView;

import com.brarelin.dame.MainActivity;

import model.GameSettings;
import model.MoveEntry;

import ui.GridAdapter;

import cells.CellInfo;

import callbacks.GridCallback;

import parcel.ParcelUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

public final class BoardView extends LinearLayout implements ViewCallbacks {
    public final MainActivity activity;
    public final TileGridView grid;
    public final DatabaseHelper boardRenderer;
    public final Handler handler;
    public final List tileStyles;
    public GameSession solver;
    public BoardGame game;
    public SnapshotCounter moveList;
    public boolean paused;
    public boolean locked;
    public boolean animating;

    /**
     * The first argument is the context for the child views; the second is the one kept as the
     * activity.
     */
    public BoardView(MainActivity activity, MainActivity context) {
        super(activity);
        this.activity = context;
        this.grid = new TileGridView(activity);
        // Ten columns until applySettings sets the configured column count.
        this.grid.setNumColumns(10);
        // Full width, with height wrapping the content.
        this.grid.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        this.boardRenderer = new DatabaseHelper(activity);
        addView(this.grid);
        // Bound to the main looper, so delayed refreshes run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        // Order matters: when no variant matches, selectTileStyle falls back to the first entry,
        // StyleSpec(2).
        this.tileStyles = Arrays.asList(new StyleSpec(2), new StyleSpec(3), new StyleSpec(0), new StyleSpec(1));
    }

    // True when either side has fewer than five pieces left.
    public final boolean hasFewPieces() {
        // Kinds 1 and 3 count for the first side and kinds 2 and 4 for the second; other kinds are
        // not counted. An empty board returns true.
        List<CellInfo> copies = new ArrayList<>();
        for (CellInfo cell : (ArrayList<CellInfo>) this.game.snapshotBoard().cells) {
            copies.add(new CellInfo(cell.row, cell.col, cell.index, cell.kind, cell.state));
        }
        int[] counts = new int[2];
        for (CellInfo cell : copies) {
            if (cell.kind == 1 || cell.kind == 3) {
                int[] iArr = counts;
                iArr[0] = iArr[0] + 1;
            } else if (cell.kind == 2 || cell.kind == 4) {
                int[] iArr2 = counts;
                iArr2[1] = iArr2[1] + 1;
            }
        }
        return counts[0] < 5 || counts[1] < 5;
    }

    /**
     * Returns the first style whose variant matches and refills its values in place, so the shared
     * entry is changed. Flipping swaps the first and second values, and the third and fourth. The
     * fallback entry is returned without refilling.
     */
    public final StyleSpec selectTileStyle(GameSettings settings) {
        for (StyleSpec style : (List<StyleSpec>) this.tileStyles) {
            if (settings.variant != style.getVariant()) continue;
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
        return (StyleSpec) this.tileStyles.get(0);
    }

    public final void loadBoard(boolean randomize, int depth, int variant, int boardType, BoardSetup boardSetup, FeatureSettings config) {
        this.game.inGame = false;
        this.game.flipped = false;
        GameSettings settings = (GameSettings) boardSetup.settings;
        // Runs first, so the board is rebuilt with the new rules and size before the solver and
        // game state are reset.
        applySettings(settings);
        GameSession controller = this.solver;
        controller.config = config;
        controller.depth = depth;
        controller.settings = settings;
        int columns = settings.columns;
        controller.size = columns;
        controller.scorer.config = config;
        controller.history.clear();
        controller.count = -1;
        if (controller.executor != null) {
            controller.executor.shutdown();
            if (!controller.executor.isShutdown()) {
                controller.executor.shutdownNow();
            }
        }
        // Each load gets a fresh two-thread pool. A GameTask starts only when randomize is set and
        // depth is not 23.
        controller.executor = Executors.newFixedThreadPool(2);
        if (controller.depth != 23 && randomize) {
            controller.executor.execute(new GameTask(controller, 1));
        }

        BoardGame board = this.game;
        board.moveHelper = new MoveTracker();
        board.currentPlayer = boardType;
        ((ArrayList) board.moveLog.entries).clear();
        // inGame is true only for depth 29.
        board.inGame = depth == 29;
        board.variant = variant;
        board.recentMoves = new int[20];
        board.recentIndex = -1;
        board.settings = settings;
        board.flipped = true;
        List pieces = (List) boardSetup.pieces;
        // An empty saved list starts a new game from createBoard.
        if (board.newGame = pieces.isEmpty()) {
            board.createBoard();
            for (int row = 0; row < board.boardSize; row++) {
                for (int col = 0; col < board.boardSize; col++) {
                    board.cells[row][col].refresh();
                }
            }
        } else {
            // The saved list holds one value per square, in row order.
            int pieceIndex = 0;
            for (int row = 0; row < board.boardSize; row++) {
                for (int col = 0; col < board.boardSize; col++) {
                    int size = board.boardSize;
                    // Row-major index, e.g. with 10 columns, row 2 col 3 gives 23.
                    int index = row >= 0 && row < size && col >= 0 && col < size ? size * row + col : -1;
                    int value = board.playableIndex(row, col);
                    int cellState;
                    // Non-playable squares keep the value returned by playableIndex and get state
                    // 1. With flipped set, a positive saved value gives state 2.
                    if (value != -1) {
                        value = (Integer) pieces.get(pieceIndex);
                        if (board.flipped) {
                            cellState = value > 0 ? 2 : 1;
                        } else {
                            cellState = 1;
                        }
                    } else {
                        cellState = 1;
                    }
                    board.cells[row][col] = new BoardCell(board.rules, index, row, col, value, cellState);
                    board.cells[row][col].refresh();
                    // Advances for every square, playable or not. The list is therefore read at
                    // each playable square's row-major position and must be at least that long.
                    pieceIndex++;
                }
            }
        }

        // The starting position is recorded as the first tracker step, and the legal move
        // sequences are computed from it for the current player.
        SnapshotCounter snapshot = new SnapshotCounter(this.game.snapshotBoard());
        MoveTracker helper = this.game.moveHelper;
        MoveEntry entry = new MoveEntry(ParcelUtils.encode(snapshot));
        ((ArrayList) helper.steps).add(entry);
        helper.ready = true;
        GameSession controller2 = this.game.controller;
        int player = this.game.currentPlayer;
        this.game.moveSequences = controller2.scorer.findMoveSequences(snapshot, player);
        this.game.updateHighlights(true);
        ((MainActivity) this.game.activity).updateScores(4, snapshot.counts());
        this.game.checkGameOver();
        updateAdapter();
        this.animating = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The same spec is passed for both sides, so width and height are measured alike.
        int size = Math.min(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(size, size);
    }

    /**
     * force without freeze pauses and locks with no refresh. force with freeze unpauses. Without
     * force, freeze false resets and rebuilds the board. A refresh follows after 500 ms unless the
     * view is still paused.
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
                this.moveList.count = 0;
                this.game.resetCells();
                this.game.createBoard();
                updateAdapter();
            }
            if (this.paused) {
                return;
            }
        }
        RefreshRunnable refresh = new RefreshRunnable(this, 27);
        this.handler.postDelayed(refresh, 500L);
    }

    public final void applySettings(GameSettings settings) {
        this.solver.settings = settings;
        int columns = settings.columns;
        this.grid.setNumColumns(columns);
        boolean hint = settings.enabled;
        // The style is chosen before the cells are reset and rebuilt, so the new board uses it.
        StyleSpec style = selectTileStyle(settings);
        game.rules = style;
        game.resetCells();
        this.game.settings.enabled = hint;
        this.game.boardSize = columns;
        this.game.flipped = false;
        this.game.createBoard();
    }

    public final void resizeForMode(int mode) {
        int dimension = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // Mode 2 takes 66% of the shorter display side and other modes 95%, e.g. 1080 px gives 712
        // or 1026.
        double scale = (mode == 2) ? 0.66 : 0.95;
        int size = (int) ((double) dimension * scale);
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(size, size));
    }

    public final void updateAdapter() {
        TileGridView tileGrid = grid;
        Context context = tileGrid.getContext();
        GridCallback callback = new GridCallback(this, 18);
        GridAdapter adapter = new GridAdapter();
        adapter.context = context;
        adapter.owner = callback;
        // Each call installs a new adapter in place of the previous one.
        tileGrid.setAdapter(adapter);
    }
}

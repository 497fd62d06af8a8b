package app.pages;

import app.adapter.VariantItem;
import state.SearchState;
import app.classic.ClassicTier;
import app.codec.FlagCodec;
import text.Codec;
import app.common.ItemHolder;
import app.game.GameSession;
import app.game.GameTask;
import ui.Tier;
import app.model.BoardSnapshot;
import app.model.MoveHelper;
import app.game.SnapshotCounter;
import app.model.GameConfig;
import app.moves.Sequence;
import app.moves.SequenceStep;
import app.notify.NotifyTask;
import app.pieces.Square;
import app.storage.SqlGameStore;
import app.support.HiddenText;
import app.support.DatabaseHelper;
import app.support.IndicatorState;
import app.support.StyleSpec;
import contracts.BoardListener;
import board.BoardView;
import contracts.Localizer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarelin.dame.MainActivity;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BoardGame {
    public final BoardListener activity;
    public final GameSession controller;
    public final Localizer resources;
    public StyleSpec rules;
    public IndicatorState[][] cells;
    public ArrayList moveSequences;
    public final ArrayList moveHistory;
    public MoveHelper moveHelper;
    public final ItemHolder captureBuffer;
    public int[] path;
    public int pathLength;
    public int boardSize;
    public int phase;
    public int lastResult;
    public ArrayList candidates;
    public Sequence selectedSequence;
    public int currentPlayer;
    public GameConfig options;
    public boolean flipped;
    public boolean moving;
    public boolean inGame;
    public boolean turnOver;
    public boolean saveEnabled;
    public boolean locked;

    public BoardGame(BoardListener activity, Localizer resources, GameSession controller, int boardSize, StyleSpec rules) {
        this.activity = activity;
        this.controller = controller;
        this.captureBuffer = new ItemHolder(15, false);
        this.captureBuffer.items = new ArrayList();
        this.resources = resources;
        this.moveHistory = new ArrayList();

        this.rules = rules;
        this.currentPlayer = 2;
        this.boardSize = boardSize;

        this.candidates = new ArrayList();
        this.options = controller.settings;
        createBoard();
    }

    public final void beginPath(IndicatorState cell) {
        if (this.inGame || this.phase != 39 || this.currentPlayer != 2 || this.moving || this.moveHistory.size() != 2 || (Integer) this.moveHistory.get(0) != 100) {
            this.moveHistory.clear();
        }
        this.path = new int[20];
        this.pathLength = 1;
        this.path[0] = cell.segment;
    }

    public final void addStep(int captured, int move) {
        if (captured >= 0 && captured < 100) {
            IndicatorState cell = cellByIndex(captured);
            if (move != 0 && cell.currentValue == 0 && this.phase != 23) {
                if (this.currentPlayer == 1) {
                    if (move == 2 || move == 4) {
                        cell.selectedIndex = move;
                        cell.refreshIndicator();
                    }
                }

                if (this.currentPlayer == 2) {
                    if (move == 1 || move == 3) {
                        cell.selectedIndex = move;
                        cell.refreshIndicator();
                    }
                }
            }
        }

        this.moveHistory.add(captured);
    }

    public final void refreshCells() {
        for (int row = 0; row < this.boardSize; row++) {
            for (int column = 0; column < this.boardSize; column++) {
                this.cellAt(row, column).clear();
            }
        }
    }

    public final void tryForcedMove(int targetCapture, int currentCapture) {
        if (!this.candidates.isEmpty() && this.selectedSequence != null && (this.selectedSequence.byKing || !this.selectedSequence.isCapture)) {
            ArrayList branching = new ArrayList();
            Iterator sequencesIterator = this.candidates.iterator();

            while (sequencesIterator.hasNext()) {
                Sequence seq = (Sequence) sequencesIterator.next();
                if (seq.isCapture && seq.byKing) {
                    branching.add(seq);
                }
            }

            boolean sameCapture = targetCapture < 0;

            sequencesIterator = branching.iterator();

            while (sequencesIterator.hasNext()) {
                Sequence outer = (Sequence) sequencesIterator.next();
                int selectedPathSize = this.selectedSequence.steps.size();
                int score;

                if (sameCapture) {
                    score = outer.firstStep().from.index;
                } else {
                    score = targetCapture;
                }

                Iterator branchIterator = branching.iterator();

                while (branchIterator.hasNext()) {
                    Sequence seq = (Sequence) branchIterator.next();
                    ArrayList seqSteps = seq.steps;
                    int fromSegment = seq.firstStep().from.index;
                    Sequence selectedSeq = this.selectedSequence;

                    if (selectedSeq.byKing) {
                        if (fromSegment != selectedSeq.firstStep().from.index) {
                            continue;
                        }

                        if (!selectedSeq.isCapture) {
                            if (!sameCapture && score != ((SequenceStep) selectedSeq.steps.get(selectedPathSize - 1)).to.index) {
                                continue;
                            }
                            this.executeMove(((SequenceStep) this.selectedSequence.steps.get(selectedPathSize - 1)).to.index, currentCapture);
                            return;
                        }

                        if (seqSteps.size() > selectedPathSize) {
                            SequenceStep selectedStep = (SequenceStep) seqSteps.get(selectedPathSize - 1);
                            SequenceStep nextSelectedStep = (SequenceStep) this.selectedSequence.steps.get(selectedPathSize - 1);
                            if (nextSelectedStep.from.index == selectedStep.from.index && nextSelectedStep.captured.index == selectedStep.captured.index) {
                                this.executeMove(nextSelectedStep.to.index, currentCapture);
                                return;
                            }
                        }
                        continue;
                    }

                    if (score == fromSegment) {
                        this.executeMove(score, currentCapture);
                        return;
                    }
                }
            }
        }
    }

    public final void selectCell(IndicatorState cell) {
        if (!this.canMoveTo(cell.segment)) {
            this.path = new int[20];
            this.pathLength = 1;
            this.path[0] = cell.segment;
            this.markCapturedChain(cell);
            IndicatorState firstCell = this.cellByIndex(this.path[0]);
            firstCell.active = true;
            firstCell.progress = -256;
            firstCell.refreshIndicator();
        }
    }

    public final void checkGameOver() {
        ((ArrayList) this.captureBuffer.items).clear();
        if (this.inGame && this.phase != 39 && 23 != this.phase && this.currentPlayer == 1 && this.inGame) {
            this.tryForcedMove(-1, 2);
            BoardSnapshot snapshot = this.snapshotBoard();
            int size = snapshot.size;
            List CellList = snapshot.cells;

            ArrayList clonedList = new ArrayList();
            for (Square cell : (List<Square>) CellList) {
                clonedList.add(new Square(cell.index, cell.row, cell.column, cell.piece, cell.state));
            }

            BoardListener host = this.controller.activity;
            int[] count = new int[2];

            {
                for (Object item : clonedList) {
                    Square cell = (Square) item;
                    if (cell.piece == 1 || cell.piece == 3) {
                        ++count[0];
                        continue;
                    }

                    if (cell.piece != 2 && cell.piece != 4) {
                        continue;
                    }

                    ++count[1];
                }
            }

            int gameIndex;
            {
                int index = 0;
                int[] result = new int[size];
                Iterator cellIterator = clonedList.iterator();

                while (cellIterator.hasNext()) {
                    gameIndex = ((Square) cellIterator.next()).piece;
                    if (gameIndex > -1) {
                        ++result[gameIndex];
                    }
                }

                // Both sides have a king and fewer than four pieces: count these moves
                if (result[3] != 0 && result[4] != 0 && count[0] < 4 && count[1] < 4) {
                    gameIndex = this.controller.count;

                    if (gameIndex == -1 || gameIndex < 10) {
                        this.controller.count = gameIndex + 1;
                        if (gameIndex + 1 == 10) {
                            String message = Codec.localized(new byte[]{}, this.controller.store);
                            MainActivity activity = (MainActivity) host;
                            activity.runOnUiThread(new NotifyTask(activity, message, 25, false));
                        }

                        gameIndex = index;
                    } else if (gameIndex > 30) {
                        gameIndex = index;
                        if (!((MainActivity) host).busy) {
                            gameIndex = 1;
                        }
                    } else {
                        String message = String.valueOf(30 - gameIndex);
                        MainActivity activity = (MainActivity) host;
                        activity.runOnUiThread(new NotifyTask(activity, message, 25, false));
                        ++this.controller.count;
                        gameIndex = index;
                    }
                } else {
                    this.controller.count = -1;
                    gameIndex = index;
                }
            }

            if (gameIndex != 0) {
                this.turnOver = true;
                this.candidates.clear();
                this.moving = false;
                this.inGame = false;
                this.flipped = false;
                ((MainActivity) this.activity).onMatchEnded(0, 0, false);
            } else {
                this.candidates = new ArrayList(this.moveSequences);
                this.turnOver = false;
                if (this.inGame && this.flipped) {
                    Tier searchControl = null;
                    List gameState = Arrays.asList(new Tier[]{
                            new Tier(1),
                            new ClassicTier(0),
                            new Tier(0),
                            new Tier(2),
                            new DefaultSettings(2),
                            new VariantItem(0),
                            new VariantItem(1)});

                    int size1 = this.phase;

                    Iterator iter = gameState.iterator();

                    while (iter.hasNext()) {
                        Tier difficulty = (Tier) iter.next();

                        if (difficulty.getLevelId() == size1) {
                            searchControl = difficulty;
                            break;
                        }
                    }

                    if (searchControl == null) {
                        searchControl = new ClassicTier(1);
                    }

                    SnapshotCounter counter = new SnapshotCounter(this.snapshotBoard());

                    this.controller.searchState = new SearchState(counter, searchControl, (new SecureRandom()).nextInt());
                    if (this.controller.depth == 29) {
                        this.controller.executor.execute(new GameTask(this.controller, 0));
                    }

                    this.lastResult = this.controller.searchState.step;
                }
            }
        }
    }

    public final int classifyCell(int row, int column) {
        boolean isDarkSquare;

        if (row >= 0 && row < this.boardSize && column >= 0 && column < this.boardSize) {
            isDarkSquare = row % 2 == column % 2;
            if (this.options.oddSquares != isDarkSquare) {
                if (!this.flipped) {
                    return 0;
                }

                int middle = this.boardSize / 2;
                if (row < middle - 1) {
                    return 1;
                }

                if (row > middle) {
                    return 2;
                }

                return 0;
            }
        }

        return -1;
    }

    public final BoardSnapshot snapshotBoard() {
        int boardLen = this.boardSize;
        BoardSnapshot boardCopy = new BoardSnapshot();
        boardCopy.size = boardLen;
        boardCopy.cells = new ArrayList();

        for (int row = 0; row < this.boardSize; ++row) {
            for (int column = 0; column < this.boardSize; ++column) {
                IndicatorState cell = this.cellAt(row, column);
                Square snapshotCell = new Square(cell.segment, cell.slot, cell.startValue, cell.currentValue, cell.currentIndex);
                boardCopy.cells.add(snapshotCell);
            }
        }

        return boardCopy;
    }

    public final IndicatorState cellByIndex(int index) {
        if (index >= 0 && index < this.boardSize * this.boardSize) {
            int row = index / this.boardSize;
            IndicatorState found = this.cells[row][index - row * this.boardSize];
            if (found.segment == index) {
                return found;
            }
        }

        return null;
    }

    public final IndicatorState cellAt(int row, int column) {
        return row >= 0 && row < this.boardSize && column >= 0 && column < this.boardSize ? this.cells[row][column] : null;
    }

    public final void createBoard() {
        this.cells = new IndicatorState[this.boardSize][this.boardSize];
        for (int row = 0; row < this.boardSize; ++row) {
            for (int column = 0; column < this.boardSize; ++column) {
                int index;
                if (row >= 0 && row < this.boardSize && column >= 0 && column < this.boardSize) {
                    index = row * this.boardSize + column;
                } else {
                    index = -1;
                }

                int space = this.classifyCell(row, column);
                int style = this.flipped ? (space != 1 && space != 2 ? 1 : 2) : 1;
                cells[row][column] = new IndicatorState(this.rules, index, row, column, space, style);
            }
        }

    }

    public final boolean canMoveTo(int segment) {
        if (!this.moveSequences.isEmpty()) {
            Iterator iter = this.moveSequences.iterator();

            Sequence sequence;

            while (iter.hasNext()) {
                sequence = (Sequence) iter.next();
                int stepIndex = ((ArrayList) captureBuffer.items).size();
                if (sequence.steps.size() > stepIndex && segment == cellByIndex(((SequenceStep) sequence.steps.get(stepIndex)).from.index).segment) {
                    return false;
                }
            }

        }
        return true;
    }

    public final void applyMoves(ArrayList moves) {
        IndicatorState startCell = cellByIndex((Integer) moves.get(0));
        IndicatorState endCell = cellByIndex((Integer) moves.get(moves.size() - 1));
        int startValue = startCell.currentValue;

        beginPath(startCell);

        path = new int[moves.size() + path.length];
        path[0] = startCell.segment;
        for (int i : (Iterable<Integer>) moves) {
            IndicatorState step = cellByIndex(i);
            this.path[this.pathLength++] = step.segment;
        }
        this.restorePath(startValue);
        this.promoteKing(startValue, endCell);
    }

    public final void restorePath(int value) {
        for (int i = 0; i < this.pathLength; i++) {
            int state = cellByIndex(this.path[i]).currentValue;
            this.setCellState(this.path[i], 0);
            this.addStep(this.path[i], state);
        }

        setCellState(this.path[this.pathLength - 1], value);
    }

    public final void promoteKing(int player, IndicatorState cell) {
        if (player == 1 && cell.slot == this.boardSize - 1) {
            cell.currentValue = 3;
        }

        if (player == 2 && cell.slot == 0) {
            cell.currentValue = 4;
        }

        cell.clear();
    }

    public final void selectMatchingSequence(ArrayList moves, ArrayList sequences) {
        if (!this.moveHistory.isEmpty() && (Integer) this.moveHistory.get(0) == 100) {
            this.moveHistory.remove(0);
            this.moveHistory.remove(0);
        }

        ArrayList uniquePath = new ArrayList();

        Iterator pathIt;
        int previous = -1;
        for (pathIt = moves.iterator(); pathIt.hasNext(); ) {
            Integer pathIndex = (Integer) pathIt.next();
            if (pathIndex != previous) {
                uniquePath.add(pathIndex);
                previous = pathIndex;
            }
        }

        pathIt = sequences.iterator();

        nextSequence:
        while (true) {
            Sequence seq;
            int lastFrom;
            ArrayList seqSteps;
            do {
                if (!pathIt.hasNext()) {
                    return;
                }

                seq = (Sequence) pathIt.next();
                lastFrom = seq.firstStep().from.index;
                seqSteps = seq.steps;
            } while (lastFrom != (Integer) uniquePath.get(0) || seqSteps.size() != uniquePath.size() - 1);

            int valueIndex = 1;
            Iterator stepIt = seqSteps.iterator();

            while (stepIt.hasNext()) {
                SequenceStep step = (SequenceStep) stepIt.next();
                int expectedValue = (Integer) uniquePath.get(valueIndex++);
                if (step.to.index != expectedValue) {
                    continue nextSequence;
                }
            }

            this.selectedSequence = seq;
        }
    }

    public final void resetCells() {
        int row = 0;

        while (row < this.boardSize) {
            int column = 0;

            while (true) {
                if (column < this.boardSize) {
                    IndicatorState cell = this.cellAt(row, column);
                    cell.style = this.rules;
                    if (cell.currentValue != -1) {
                        cell.currentIndex = 1;
                        cell.currentValue = 0;
                    }

                    cell.restart();
                    ++column;
                    continue;
                }

                ++row;
                break;
            }
        }

    }

    public final void updateHighlights(boolean playerTurn) {
        boolean inner;
        if (this.controller.settings.hintsEnabled) {
            for (int row = 0; row < this.boardSize; ++row) {
                for (int column = 0; column < this.boardSize; ++column) {
                    IndicatorState cell = this.cellAt(row, column);
                    if (!playerTurn) {
                        if (cell.selectedIndex < 0) {
                            cell.clear();
                        }
                    } else {
                        inner = true;

                        for (Object item : this.moveSequences) {
                            Sequence sequence = (Sequence) item;
                            if (sequence.firstStep().from.index == cell.segment) {
                                cell.highlighted = true;
                                cell.progress = -256;
                                cell.refreshIndicator();
                                inner = false;
                            }
                        }

                        if (inner) {
                            cell.clear();
                        }
                    }
                }
            }
        } else if (playerTurn) {
            refreshCells();
        }
    }

    public final void markCapturedChain(IndicatorState origin) {
        if (controller.settings.hintsEnabled) {
            this.updateHighlights(false);

            Iterator chainIt = this.moveSequences.iterator();

            while (chainIt.hasNext()) {
                Sequence sequence = (Sequence) chainIt.next();
                int forkIndex = ((ArrayList) this.captureBuffer.items).size();
                ArrayList stepsList = sequence.steps;
                if (stepsList.size() <= forkIndex || origin.segment != ((SequenceStep) stepsList.get(forkIndex)).from.index) {
                    continue;
                }

                for (; forkIndex < stepsList.size(); ++forkIndex) {
                    SequenceStep sequenceStep = (SequenceStep) stepsList.get(forkIndex);
                    IndicatorState linkCell = this.cellByIndex(sequenceStep.to.index);
                    linkCell.locked = true;
                    linkCell.progress = -256;
                    linkCell.refreshIndicator();
                }
            }

            origin.active = true;
            origin.progress = -256;
            origin.refreshIndicator();
        }
    }

    public final void switchPlayer() {
        this.moving = true;
        this.pathLength = -1;
        this.path = new int[20];
        this.currentPlayer = this.currentPlayer == 2 ? 1 : 2;

        SnapshotCounter counter = new SnapshotCounter(this.snapshotBoard());

        this.moveSequences = this.controller.scorer.getBestMoves(counter, this.currentPlayer);
        boolean gameOver = this.moveSequences.isEmpty();

        boolean variant = false;
        int[] count = counter.countPieces();

        if (count[1] <= 1 || count[0] <= 1 || gameOver) {
            variant = true;
        }

        if (!variant) {
            this.updateHighlights(true);
            this.checkGameOver();
        } else {
            this.turnOver = true;
            this.candidates.clear();
            this.moving = false;
            this.inGame = false;
            this.flipped = false;

            int player = this.currentPlayer == 2 ? 1 : 2;

            MainActivity activity = (MainActivity) this.controller.activity;

            // Store the finished game in the history table
            if (this.controller.depth == 29 && this.saveEnabled) {
                SqlGameStore store = new SqlGameStore(((BoardView) this.controller.handler).boardRenderer);
                long elapsed = new Date().getTime() / 1000L - activity.startTimeSeconds;
                String opponent = activity.getModeTitle(activity.screenId);
                if (opponent.equals(Codec.decode(new String(new byte[]{})))) {
                    opponent = Codec.decode(new byte[]{});
                }

                Object[] timeParts = new Object[3];
                long hours = elapsed / 3600L;
                long minutes = elapsed % 3600L / 60L;
                long seconds = elapsed % 60L;
                Locale locale = Locale.getDefault();
                String pattern = Codec.decode(new byte[]{});
                timeParts[0] = hours;
                timeParts[1] = minutes;
                timeParts[2] = seconds;
                String duration = String.format(locale, pattern, timeParts);

                ArrayList moveLog = this.controller.history;
                if (this.controller.depth == 23) {
                    moveLog.clear();
                }

                GameConfig settings = this.controller.settings;
                SqlGameStore gameStore = (SqlGameStore) store;
                if (!gameStore.disabled) {
                    String record;
                    try {
                        JSONArray array = new JSONArray();
                        if (!moveLog.isEmpty()) {
                            for (Object move : moveLog) {
                                array.put((String) move);
                            }

                            JSONObject object = new JSONObject();
                            object.put(Codec.decode(new String(new byte[]{})), duration);
                            object.put(Codec.decode(new String(new byte[]{})), opponent);
                            object.put(Codec.decode(new String(new byte[]{})), array);
                            object.put(Codec.decode(new String(new byte[]{})), FlagCodec.encodeFlag(settings.oddSquares));
                            object.put(Codec.decode(new String(new byte[]{})), FlagCodec.encodeFlag(settings.largeBoard));
                            record = object.toString();
                        } else {
                            record = null;
                        }
                    } catch (JSONException e) {
                        record = null;
                    }

                    if (record != null) {
                        SQLiteDatabase writableDatabase = gameStore.helper.getWritableDatabase();
                        StringBuilder builder = new StringBuilder();
                        builder.append(Codec.decode(new String(new byte[]{})));
                        builder.append("(*)");
                        builder.append(Codec.decode(new String(new byte[]{})));
                        String table = DatabaseHelper.TABLE_NAME;
                        builder.append(table);
                        Cursor cursor = writableDatabase.rawQuery(builder.toString(), null);
                        cursor.moveToFirst();
                        int rows = cursor.getInt(0);
                        cursor.close();

                        // Keep the table at most ten rows by removing one before inserting
                        if (rows >= 10) {
                            builder.setLength(0);
                            String idColumn = DatabaseHelper.PRIMARY_KEY_COLUMN;
                            builder.append(Codec.decode(new String(new byte[]{}))).append(table)
                                    .append(Codec.decode(new String(new byte[]{}))).append(idColumn)
                                    .append(Codec.decode(new String(new byte[]{}))).append('(')
                                    .append(Codec.decode(new String(new byte[]{}))).append('(').append(idColumn).append(')')
                                    .append(Codec.decode(new String(new byte[]{}))).append(table).append(')');
                            writableDatabase.execSQL(builder.toString());
                        }

                        String date = new SimpleDateFormat(Codec.decode(new byte[]{}), Locale.getDefault()).format(new Date());
                        ContentValues values = new ContentValues();
                        values.put(DatabaseHelper.COLUMN_TYPE, date);
                        values.put(DatabaseHelper.TRAILING_COLUMN, record);
                        writableDatabase.insert(table, null, values);
                        writableDatabase.close();
                    }
                }
            }

            activity.scoreOne.setText(String.valueOf(count[0]));
            activity.scoreTwo.setText(String.valueOf(count[1]));

            boolean flag = true;

            if (!activity.resumeAllowed) {
                if (!variant) {
                    return;
                }

                activity.finishRound();
                if (count[1] >= count[0]) {
                    flag = false;
                }

                String scoreCurrent = String.valueOf(Math.abs(count[1] - count[0]));

                if (!gameOver) {
                    activity.onGameResult(flag ? 1 : 2, scoreCurrent);
                } else {
                    activity.onGameResult(player, scoreCurrent);
                }
            }

        }
    }

    public final void executeMove(int index, final int key) {
        IndicatorState cell = cellByIndex(index);
        cell.currentValue = 0;
        cell.clear();
        String message = key == 1 ? resources.translate(new HiddenText(4).toString()) : Codec.localized(new byte[]{}, resources);
        MainActivity host = (MainActivity) this.activity;
        host.runOnUiThread(new NotifyTask(host, message, 25, false));

        BoardSnapshot snapshot = snapshotBoard();
        SnapshotCounter g = new SnapshotCounter(snapshot);

        moveSequences = controller.scorer.getBestMoves(g, currentPlayer);

        // 100 marks the start of a forced move in the history
        moveHistory.clear();
        addStep(100, cell.currentValue);
        addStep(cell.segment, cell.currentValue);

        controller.addKey(moveHistory);
        updateHighlights(true);
    }

    public final void setCellState(int segment, int state) {
        IndicatorState cell = cellByIndex(segment);

        if (cell != null) {
            int cellPosition = cell.slot;
            int cellIndex = cell.startValue;
            if (cellPosition >= 0 && cellPosition < this.boardSize && cellIndex >= 0 && cellIndex < this.boardSize) {
                IndicatorState realCell = this.cellAt(cellPosition, cellIndex);
                realCell.currentIndex = state == 0 ? 1 : 2;
                realCell.currentValue = state;
                realCell.clear();
            }
        }
    }

}

/*
 * Runs play on a square draughts board held as a grid of IndicatorState cells. A move arrives as a
 * list of cell indices. It is replayed onto the cells, recorded in moveHistory and matched against
 * the legal sequences from controller.generator. switchPlayer then hands the turn over and either
 * highlights the next moves or ends the game. Values 1 and 3 belong to one side and 2 and 4 to the
 * other, with 3 and 4 promoted; 0 is an empty playable square and -1 one that is not playable. On
 * the computer's turn checkGameOver applies the huff rule through tryHuff and huffPiece, tracks a
 * king-endgame move counter, and otherwise starts a search whose tier is chosen by phase, while a
 * finished game may be saved as JSON in a SQLite table.
 */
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
import contracts.Localizer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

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
    public final Localizer localizer;
    public StyleSpec pieceStyle;
    /**
     * Indexed [row][column]; each cell also stores its flat index row * boardSize + column, which
     * cellByIndex checks.
     */
    public IndicatorState[][] cells;
    /**
     * Legal sequences for currentPlayer, replaced by switchPlayer and huffPiece; it is null until
     * switchPlayer first runs, so hasNoMove, updateHighlights and markTargets need it set first.
     */
    public ArrayList moveSequences;
    /**
     * Cell indices appended by addStep; a leading 100 followed by one square marks a huffed piece,
     * which beginPath may keep and selectMatchingSequence strips.
     */
    public final ArrayList moveHistory;
    public MoveHelper moveHelper;
    /**
     * Its item count serves as the position of the next step within a sequence in hasNoMove and
     * markTargets; checkGameOver empties it.
     */
    public final ItemHolder captureBuffer;
    /**
     * Cell indices of the move being played, with path[0] the starting cell and pathLength the
     * number of filled slots.
     */
    public int[] path;
    public int pathLength;
    public int boardSize;
    /**
     * Compared with 39 and 23 to gate history keeping and huffing, and matched against getLevelId
     * to pick the search tier.
     */
    public int phase;
    /**
     * Copied from the token of the last SearchState created in checkGameOver.
     */
    public int searchToken;
    /**
     * Copy of moveSequences taken on the computer's turn; tryHuff looks for king captures in it.
     */
    public ArrayList candidates;
    /**
     * Set by selectMatchingSequence to the legal sequence that equals the played path.
     */
    public Sequence selectedSequence;
    /**
     * Either 1 or 2; it starts at 2, so the first switchPlayer hands the turn to player 1.
     */
    public int currentPlayer;
    public GameConfig options;
    public boolean playing;
    public boolean moving;
    public boolean computerPlaying;
    public boolean turnOver;
    public boolean saveEnabled;
    public boolean locked;

    /**
     * createBoard runs last because classifyCell reads options and each cell takes pieceStyle;
     * with playing still false, every playable cell starts empty.
     */
    public BoardGame(BoardListener activity, Localizer localizer, GameSession controller, int boardSize, StyleSpec pieceStyle) {
        this.activity = activity;
        this.controller = controller;
        this.captureBuffer = new ItemHolder(15, false);
        this.captureBuffer.items = new ArrayList();
        this.localizer = localizer;
        this.moveHistory = new ArrayList();

        this.pieceStyle = pieceStyle;
        this.currentPlayer = 2;
        this.boardSize = boardSize;

        this.candidates = new ArrayList();
        this.options = controller.settings;
        createBoard();
    }

    public final void beginPath(IndicatorState cell) {
        // History is kept only when a huff marker pair is pending on player 2's own turn in phase
        // 39 while nothing is moving, so the pair survives into that move; in every other case it
        // starts fresh.
        if (this.computerPlaying || this.phase != 39 || this.currentPlayer != 2 || this.moving || this.moveHistory.size() != 2 || (Integer) this.moveHistory.get(0) != 100) {
            this.moveHistory.clear();
        }
        // A 20-slot path holding only the start cell; applyMoves enlarges it for longer moves.
        this.path = new int[20];
        this.pathLength = 1;
        this.path[0] = cell.index;
    }

    /**
     * Appends index to moveHistory and, for a board cell that has just been emptied, flags the
     * value it held when that value belongs to the side other than currentPlayer.
     */
    public final void addStep(int index, int piece) {
        // Indices outside 0 to 99, such as the marker 100, are only appended.
        if (index >= 0 && index < 100) {
            IndicatorState cell = cellByIndex(index);
            // piece is the value the cell held before playPath emptied it; in phase 23 nothing is
            // flagged.
            if (piece != 0 && cell.currentValue == 0 && this.phase != 23) {
                // Player 1 flags values 2 and 4 and player 2 flags values 1 and 3, by storing the
                // value in selectedIndex and redrawing.
                if (this.currentPlayer == 1) {
                    if (piece == 2 || piece == 4) {
                        cell.selectedIndex = piece;
                        cell.refreshIndicator();
                    }
                }

                if (this.currentPlayer == 2) {
                    if (piece == 1 || piece == 3) {
                        cell.selectedIndex = piece;
                        cell.refreshIndicator();
                    }
                }
            }
        }

        this.moveHistory.add(index);
    }

    /**
     * Calls clear on every cell; updateHighlights uses it when hints are off.
     */
    public final void refreshCells() {
        for (int row = 0; row < this.boardSize; row++) {
            for (int column = 0; column < this.boardSize; column++) {
                this.cellAt(row, column).clear();
            }
        }
    }

    /**
     * Applies the huff rule: when the chosen move was a king move or a plain step while a king
     * capture was available, removes one piece through huffPiece and stops at the first removal.
     */
    public final void tryHuff(int target, int player) {
        // Nothing happens without candidates and a matched selectedSequence, or when that sequence
        // captured without a king.
        if (!this.candidates.isEmpty() && this.selectedSequence != null && (this.selectedSequence.byKing || !this.selectedSequence.isCapture)) {
            ArrayList kingCaptures = new ArrayList();
            Iterator sequencesIterator = this.candidates.iterator();

            while (sequencesIterator.hasNext()) {
                Sequence seq = (Sequence) sequencesIterator.next();
                if (seq.isCapture && seq.byKing) {
                    kingCaptures.add(seq);
                }
            }

            // A negative target lets the start square of each king capture be the piece to remove;
            // otherwise only target is considered.
            boolean anyPiece = target < 0;

            sequencesIterator = kingCaptures.iterator();

            while (sequencesIterator.hasNext()) {
                Sequence capture = (Sequence) sequencesIterator.next();
                int stepCount = this.selectedSequence.steps.size();
                int huffed;

                if (anyPiece) {
                    huffed = capture.firstStep().from.index;
                } else {
                    huffed = target;
                }

                Iterator branchIterator = kingCaptures.iterator();

                while (branchIterator.hasNext()) {
                    Sequence seq = (Sequence) branchIterator.next();
                    ArrayList seqSteps = seq.steps;
                    int from = seq.firstStep().from.index;
                    Sequence selectedSeq = this.selectedSequence;

                    // The selected move was a king's, so only captures starting from the same
                    // square are compared.
                    if (selectedSeq.byKing) {
                        if (from != selectedSeq.firstStep().from.index) {
                            continue;
                        }

                        // A king that stepped without capturing although it could have is removed
                        // from where it landed, the last step's destination.
                        if (!selectedSeq.isCapture) {
                            if (!anyPiece && huffed != selectedSeq.steps.get(stepCount - 1).to.index) {
                                continue;
                            }
                            this.huffPiece(this.selectedSequence.steps.get(stepCount - 1).to.index, player);
                            return;
                        }

                        // The king captured but may have stopped early. Example: selected has 2
                        // steps and a candidate has 3; if their second steps jump the same piece
                        // from the same square, the king could have gone on and is removed from
                        // its landing square.
                        if (seqSteps.size() > stepCount) {
                            SequenceStep step = (SequenceStep) seqSteps.get(stepCount - 1);
                            SequenceStep selectedStep = this.selectedSequence.steps.get(stepCount - 1);
                            if (selectedStep.from.index == step.from.index && selectedStep.captured.index == step.captured.index) {
                                this.huffPiece(selectedStep.to.index, player);
                                return;
                            }
                        }
                        continue;
                    }

                    // The selected move was a plain step by some other piece, so the king that
                    // could have captured is removed from its start square.
                    if (huffed == from) {
                        this.huffPiece(huffed, player);
                        return;
                    }
                }
            }
        }
    }

    public final void selectCell(IndicatorState cell) {
        // A path starts only on a cell that begins some sequence at the current step position. The
        // start cell is marked active in yellow even when hints are off and markTargets does
        // nothing.
        if (!this.hasNoMove(cell.index)) {
            this.path = new int[20];
            this.pathLength = 1;
            this.path[0] = cell.index;
            this.markTargets(cell);
            IndicatorState firstCell = this.cellByIndex(this.path[0]);
            firstCell.active = true;
            firstCell.progress = Color.YELLOW;
            firstCell.refreshIndicator();
        }
    }

    public final void checkGameOver() {
        ((ArrayList) this.captureBuffer.items).clear();
        // Runs only on the computer's turn (player 1) outside phases 23 and 39. It applies the
        // huff rule to player 2's last move, then checks the endgame counter, and either ends the
        // match or starts a search.
        if (this.computerPlaying && this.phase != 39 && 23 != this.phase && this.currentPlayer == 1) {
            this.tryHuff(-1, 2);
            BoardSnapshot snapshot = this.snapshotBoard();
            int size = snapshot.size;
            List squares = snapshot.cells;

            ArrayList copies = new ArrayList();
            // The counts below run over copies, so they read a fixed view of the board.
            for (Square cell : (List<Square>) squares) {
                copies.add(new Square(cell.index, cell.row, cell.column, cell.piece, cell.state));
            }

            BoardListener host = this.controller.activity;
            int[] count = new int[2];

            {
                // count[0] tallies values 1 and 3 and count[1] values 2 and 4; empty and
                // unplayable squares are skipped.
                for (Object item : copies) {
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

            int value;
            {
                int notOver = 0;
                // Indexed by piece value, so size must exceed 4; -1 squares are skipped.
                int[] byValue = new int[size];
                Iterator cellIterator = copies.iterator();

                while (cellIterator.hasNext()) {
                    value = ((Square) cellIterator.next()).piece;
                    if (value > -1) {
                        ++byValue[value];
                    }
                }

                // Both sides have a king and fewer than four pieces: count these moves
                if (byValue[3] != 0 && byValue[4] != 0 && count[0] < 4 && count[1] < 4) {
                    // drawCount is -1 outside this endgame. It climbs from -1 to 10, with one
                    // notice when it reaches 10. From 10 to 30, each turn shows 30 minus the count
                    // (20 down to 0) and adds one. Above 30 the match ends unless the host is
                    // busy, in which case the check repeats next turn.
                    value = this.controller.drawCount;

                    if (value == -1 || value < 10) {
                        this.controller.drawCount = value + 1;
                        if (value + 1 == 10) {
                            String message = Codec.localized(new byte[]{}, this.controller.localizer);
                            MainActivity activity = (MainActivity) host;
                            activity.runOnUiThread(new NotifyTask(activity, message, 25, false));
                        }

                        value = notOver;
                    } else if (value > 30) {
                        value = notOver;
                        if (!((MainActivity) host).busy) {
                            value = 1;
                        }
                    } else {
                        String message = String.valueOf(30 - value);
                        MainActivity activity = (MainActivity) host;
                        activity.runOnUiThread(new NotifyTask(activity, message, 25, false));
                        ++this.controller.drawCount;
                        value = notOver;
                    }
                } else {
                    // Any other position resets the counter, so it only counts consecutive
                    // qualifying turns.
                    this.controller.drawCount = -1;
                    value = notOver;
                }
            }

            // value is 1 only when the counter has passed 30 and the host was not busy.
            if (value != 0) {
                this.turnOver = true;
                this.candidates.clear();
                this.moving = false;
                this.computerPlaying = false;
                this.playing = false;
                ((MainActivity) this.activity).onMatchEnded(0, 0, false);
            } else {
                // Candidates take a copy of this turn's legal sequences, so later changes to
                // moveSequences do not alter them.
                this.candidates = new ArrayList(this.moveSequences);
                this.turnOver = false;
                if (this.computerPlaying && this.playing) {
                    Tier tier = null;
                    // Scanned in order, the first tier whose getLevelId equals phase wins, and
                    // ClassicTier(1) is the fallback when none match.
                    List tiers = Arrays.asList(new Tier[]{
                            new Tier(1),
                            new ClassicTier(0),
                            new Tier(0),
                            new Tier(2),
                            new DefaultSettings(2),
                            new VariantItem(0),
                            new VariantItem(1)});

                    int level = this.phase;

                    Iterator iter = tiers.iterator();

                    while (iter.hasNext()) {
                        Tier candidate = (Tier) iter.next();

                        if (candidate.getLevelId() == level) {
                            tier = candidate;
                            break;
                        }
                    }

                    if (tier == null) {
                        tier = new ClassicTier(1);
                    }

                    SnapshotCounter counter = new SnapshotCounter(this.snapshotBoard());

                    // Each search gets a fresh random seed; the GameTask only runs on the executor
                    // in game mode 29, but searchToken is recorded either way.
                    this.controller.searchState = new SearchState(counter, tier, (new SecureRandom()).nextInt());
                    if (this.controller.gameMode == 29) {
                        this.controller.executor.execute(new GameTask(this.controller, 0));
                    }

                    this.searchToken = this.controller.searchState.token;
                }
            }
        }
    }

    /**
     * Returns -1 off the board or on squares whose parity match equals options.oddSquares, 0 for a
     * playable square that starts empty, and 1 or 2 for a starting piece. Example with boardSize 8
     * and playing true: middle is 4, so rows 0 to 2 give 1, rows 5 to 7 give 2, and rows 3 and 4
     * give 0.
     */
    public final int classifyCell(int row, int column) {
        boolean isDarkSquare;

        if (row >= 0 && row < this.boardSize && column >= 0 && column < this.boardSize) {
            isDarkSquare = row % 2 == column % 2;
            if (this.options.oddSquares != isDarkSquare) {
                // Before play starts, every playable square is empty.
                if (!this.playing) {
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

    /**
     * Copies the grid row by row into new Squares, taking currentValue as the piece and
     * currentIndex as the state, so the generator and counters work on a copy rather than the live
     * cells.
     */
    public final BoardSnapshot snapshotBoard() {
        int width = this.boardSize;
        BoardSnapshot snapshot = new BoardSnapshot();
        snapshot.size = width;
        snapshot.cells = new ArrayList();

        for (int row = 0; row < this.boardSize; ++row) {
            for (int column = 0; column < this.boardSize; ++column) {
                IndicatorState cell = this.cellAt(row, column);
                Square square = new Square(cell.index, cell.row, cell.column, cell.currentValue, cell.currentIndex);
                snapshot.cells.add(square);
            }
        }

        return snapshot;
    }

    /**
     * Maps a flat index back to the grid; for example, boardSize 8 and index 19 give row 2 and
     * column 3. It returns null outside 0 to boardSize squared minus one, or if the stored index
     * differs.
     */
    public final IndicatorState cellByIndex(int index) {
        if (index >= 0 && index < this.boardSize * this.boardSize) {
            int row = index / this.boardSize;
            IndicatorState found = this.cells[row][index - row * this.boardSize];
            if (found.index == index) {
                return found;
            }
        }

        return null;
    }

    public final IndicatorState cellAt(int row, int column) {
        // Returns null for any position off the board.
        return row >= 0 && row < this.boardSize && column >= 0 && column < this.boardSize ? this.cells[row][column] : null;
    }

    public final void createBoard() {
        // Replaces the whole grid. state is 2 for a cell that starts with a piece and 1 otherwise,
        // the same convention setCellState uses.
        this.cells = new IndicatorState[this.boardSize][this.boardSize];
        for (int row = 0; row < this.boardSize; ++row) {
            for (int column = 0; column < this.boardSize; ++column) {
                int index;
                if (row >= 0 && row < this.boardSize && column >= 0 && column < this.boardSize) {
                    index = row * this.boardSize + column;
                } else {
                    index = -1;
                }

                int value = this.classifyCell(row, column);
                int state = this.playing ? (value != 1 && value != 2 ? 1 : 2) : 1;
                cells[row][column] = new IndicatorState(this.pieceStyle, index, row, column, value, state);
            }
        }

    }

    /**
     * True when no legal sequence has, at the step position given by captureBuffer's size, a step
     * leaving index; an empty list also gives true.
     */
    public final boolean hasNoMove(int index) {
        if (!this.moveSequences.isEmpty()) {
            Iterator iter = this.moveSequences.iterator();

            Sequence sequence;

            while (iter.hasNext()) {
                sequence = (Sequence) iter.next();
                int stepIndex = ((ArrayList) captureBuffer.items).size();
                if (sequence.steps.size() > stepIndex && index == cellByIndex(sequence.steps.get(stepIndex).from.index).index) {
                    return false;
                }
            }

        }
        return true;
    }

    public final void applyMoves(ArrayList moves) {
        // Replays a move given as cell indices: the moving value is read first, the start and each
        // index are emptied, the value lands on the last index, and it is promoted if it reached
        // the far row.
        IndicatorState startCell = cellByIndex((Integer) moves.get(0));
        IndicatorState endCell = cellByIndex((Integer) moves.get(moves.size() - 1));
        int startValue = startCell.currentValue;

        beginPath(startCell);

        // The array is enlarged to fit the start plus every index. The loop writes the first index
        // again into slot 1, and selectMatchingSequence collapses that repeat.
        path = new int[moves.size() + path.length];
        path[0] = startCell.index;
        for (int i : (Iterable<Integer>) moves) {
            IndicatorState step = cellByIndex(i);
            this.path[this.pathLength++] = step.index;
        }
        this.playPath(startValue);
        this.promoteKing(startValue, endCell);
    }

    /**
     * Empties every cell on the path, recording each in moveHistory with the value it held, then
     * puts value on the final cell. Emptying comes first because addStep only flags a cell that
     * reads as empty.
     */
    public final void playPath(int value) {
        for (int i = 0; i < this.pathLength; i++) {
            int state = cellByIndex(this.path[i]).currentValue;
            this.setCellState(this.path[i], 0);
            this.addStep(this.path[i], state);
        }

        setCellState(this.path[this.pathLength - 1], value);
    }

    /**
     * player is the moving piece's value: a 1 reaching the last row becomes 3 and a 2 reaching row
     * 0 becomes 4. Kings are left as they are, and the cell is always redrawn.
     */
    public final void promoteKing(int player, IndicatorState cell) {
        if (player == 1 && cell.row == this.boardSize - 1) {
            cell.currentValue = 3;
        }

        if (player == 2 && cell.row == 0) {
            cell.currentValue = 4;
        }

        cell.clear();
    }

    /**
     * Finds the legal sequence whose start and successive destinations equal the played path. If
     * several match, the last one in the list is kept; if none match, selectedSequence is left
     * unchanged.
     */
    public final void selectMatchingSequence(ArrayList moves, ArrayList sequences) {
        // Drops the huff marker pair, the 100 and the removed square, so history begins with the
        // move itself.
        if (!this.moveHistory.isEmpty() && (Integer) this.moveHistory.get(0) == 100) {
            this.moveHistory.remove(0);
            this.moveHistory.remove(0);
        }

        // Consecutive repeats are collapsed; for example, 12, 12, 21, 30 becomes 12, 21, 30, which
        // must match a two-step sequence from 12 landing on 21 and then 30.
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

    /**
     * Applies pieceStyle to every cell, empties each playable cell with state 1 while leaving -1
     * squares alone, and restarts each indicator.
     */
    public final void resetCells() {
        int row = 0;

        while (row < this.boardSize) {
            int column = 0;

            while (true) {
                if (column < this.boardSize) {
                    IndicatorState cell = this.cellAt(row, column);
                    cell.style = this.pieceStyle;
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
        boolean noMove;
        // With hints on, the player's turn lights each cell that starts a legal sequence and
        // clears the rest, while otherwise only cells with a negative selectedIndex are cleared,
        // so flagged cells stay visible. With hints off, only the player's turn clears the board.
        if (this.controller.settings.hintsEnabled) {
            for (int row = 0; row < this.boardSize; ++row) {
                for (int column = 0; column < this.boardSize; ++column) {
                    IndicatorState cell = this.cellAt(row, column);
                    if (!playerTurn) {
                        if (cell.selectedIndex < 0) {
                            cell.clear();
                        }
                    } else {
                        noMove = true;

                        for (Object item : this.moveSequences) {
                            Sequence sequence = (Sequence) item;
                            if (sequence.firstStep().from.index == cell.index) {
                                cell.highlighted = true;
                                cell.progress = Color.YELLOW;
                                cell.refreshIndicator();
                                noMove = false;
                            }
                        }

                        if (noMove) {
                            cell.clear();
                        }
                    }
                }
            }
        } else if (playerTurn) {
            refreshCells();
        }
    }

    /**
     * Clears highlights, then for each sequence continuing from origin at the current step
     * position, locks and colours every remaining destination, so a multi-jump shows its whole
     * route.
     */
    public final void markTargets(IndicatorState origin) {
        if (controller.settings.hintsEnabled) {
            this.updateHighlights(false);

            Iterator chainIt = this.moveSequences.iterator();

            while (chainIt.hasNext()) {
                Sequence sequence = (Sequence) chainIt.next();
                int forkIndex = ((ArrayList) this.captureBuffer.items).size();
                ArrayList stepsList = sequence.steps;
                if (stepsList.size() <= forkIndex || origin.index != ((SequenceStep) stepsList.get(forkIndex)).from.index) {
                    continue;
                }

                for (; forkIndex < stepsList.size(); ++forkIndex) {
                    SequenceStep sequenceStep = (SequenceStep) stepsList.get(forkIndex);
                    IndicatorState linkCell = this.cellByIndex(sequenceStep.to.index);
                    linkCell.locked = true;
                    linkCell.progress = Color.YELLOW;
                    linkCell.refreshIndicator();
                }
            }

            origin.active = true;
            origin.progress = Color.YELLOW;
            origin.refreshIndicator();
        }
    }

    /**
     * Hands the turn over and recomputes legal moves from a snapshot. The game ends when either
     * side is down to one piece or fewer, or when the new player has no move.
     */
    public final void switchPlayer() {
        this.moving = true;
        // -1 until a new path is started by beginPath or selectCell.
        this.pathLength = -1;
        this.path = new int[20];
        this.currentPlayer = this.currentPlayer == 2 ? 1 : 2;

        SnapshotCounter counter = new SnapshotCounter(this.snapshotBoard());

        this.moveSequences = this.controller.generator.legalMoves(counter, this.currentPlayer);
        boolean noMoves = this.moveSequences.isEmpty();

        boolean ended = false;
        int[] count = counter.countPieces();

        if (count[1] <= 1 || count[0] <= 1 || noMoves) {
            ended = true;
        }

        if (!ended) {
            this.updateHighlights(true);
            this.checkGameOver();
        } else {
            this.turnOver = true;
            this.candidates.clear();
            this.moving = false;
            this.computerPlaying = false;
            this.playing = false;

            // The player who just moved, credited with the result when the new player has no move.
            int lastMover = this.currentPlayer == 2 ? 1 : 2;

            MainActivity activity = (MainActivity) this.controller.activity;

            // Store the finished game in the history table
            if (this.controller.gameMode == 29 && this.saveEnabled) {
                SqlGameStore store = new SqlGameStore(this.controller.boardView.database);
                // Seconds since the activity's start time. Example: 3725 seconds give 1 hour, 2
                // minutes and 5 seconds for the duration pattern.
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
                if (this.controller.gameMode == 23) {
                    moveLog.clear();
                }

                GameConfig settings = this.controller.settings;
                // An empty move log or a JSONException leaves record null, and then nothing is
                // stored.
                if (!store.disabled) {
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
                        SQLiteDatabase writableDatabase = store.helper.getWritableDatabase();
                        StringBuilder builder = new StringBuilder();
                        builder.append(Codec.decode(new String(new byte[]{})));
                        builder.append("(*)");
                        builder.append(Codec.decode(new String(new byte[]{})));
                        String table = DatabaseHelper.TABLE_NAME;
                        builder.append(table);
                        // Counts the table's rows before inserting.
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

                        // Each row holds the formatted current date and the JSON record; the
                        // database is closed after the insert.
                        String date = new SimpleDateFormat(Codec.decode(new byte[]{}), Locale.getDefault()).format(new Date());
                        ContentValues values = new ContentValues();
                        values.put(DatabaseHelper.COLUMN_TYPE, date);
                        values.put(DatabaseHelper.TRAILING_COLUMN, record);
                        writableDatabase.insert(table, null, values);
                        writableDatabase.close();
                    }
                }
            }

            // Final piece counts, count[0] for values 1 and 3 and count[1] for values 2 and 4.
            activity.scoreOne.setText(String.valueOf(count[0]));
            activity.scoreTwo.setText(String.valueOf(count[1]));

            boolean playerOneAhead = true;

            if (!activity.resumeAllowed) {
                if (!ended) {
                    return;
                }

                activity.finishRound();
                // A tie counts as player two ahead. Example: 3 pieces against 5 gives a margin of
                // 2.
                if (count[1] >= count[0]) {
                    playerOneAhead = false;
                }

                String margin = String.valueOf(Math.abs(count[1] - count[0]));

                // If the new player was blocked, the result goes to lastMover whatever the piece
                // counts.
                if (!noMoves) {
                    activity.onGameResult(playerOneAhead ? 1 : 2, margin);
                } else {
                    activity.onGameResult(lastMover, margin);
                }
            }

        }
    }

    /**
     * Removes the piece at index and shows a notice chosen by player. It then recomputes the
     * current player's legal moves and replaces moveHistory with 100 followed by the square,
     * passing that history to controller.addKey.
     */
    public final void huffPiece(int index, final int player) {
        IndicatorState cell = cellByIndex(index);
        cell.currentValue = 0;
        cell.clear();
        String message = player == 1 ? localizer.translate(new HiddenText(4).toString()) : Codec.localized(new byte[]{}, localizer);
        MainActivity host = (MainActivity) this.activity;
        host.runOnUiThread(new NotifyTask(host, message, 25, false));

        BoardSnapshot snapshot = snapshotBoard();
        SnapshotCounter counter = new SnapshotCounter(snapshot);

        moveSequences = controller.generator.legalMoves(counter, currentPlayer);

        // 100 marks the start of a forced move in the history
        moveHistory.clear();
        // currentValue is already 0 here, so both calls only append and flag nothing.
        addStep(100, cell.currentValue);
        addStep(cell.index, cell.currentValue);

        controller.addKey(moveHistory);
        updateHighlights(true);
    }

    /**
     * Unknown indices are ignored. currentIndex becomes 1 for an empty square and 2 for an
     * occupied one, and the cell is redrawn.
     */
    public final void setCellState(int index, int state) {
        IndicatorState cell = cellByIndex(index);

        if (cell != null) {
            int row = cell.row;
            int column = cell.column;
            if (row >= 0 && row < this.boardSize && column >= 0 && column < this.boardSize) {
                IndicatorState target = this.cellAt(row, column);
                target.currentIndex = state == 0 ? 1 : 2;
                target.currentValue = state;
                target.clear();
            }
        }
    }

}

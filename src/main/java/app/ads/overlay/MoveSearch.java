/*
 * Serves several unrelated roles through four untyped fields, and each role casts them differently
 * depending on which constructor or caller set them up. As a move generator it lists legal
 * sequences for a board game with men and kings. It scans the four directions from each of the
 * player's pieces, extends capture chains recursively, then filters the results by the capture
 * rules in FeatureSettings. As a searcher, minimax runs alpha-beta over another instance's legal
 * moves, applying and reverting each sequence on a shared snapshot. Other constructors use the
 * same fields as a reference-counted looper thread provider, or to record where an ad web view sat
 * before it was moved to an overlay. onButton forwards a dialog choice to the main activity.
 */
package app.ads.overlay;

import app.ads.client.ListComparator;

import app.ads.support.AdLogger;

import play.GameCallbacks;

import screens.SettingsPanel;

import options.Option;

import app.items.Record;

import app.model.BoardSnapshot;
import app.game.SnapshotCounter;

import app.settings.SessionSettings;

import config.FeatureSettings;

import app.glue.CallbackAdapter;

import app.moves.Sequence;
import app.moves.SequenceStep;

import ui.MatchingPredicate;

import app.pieces.Direction;
import app.pieces.Square;

import app.board.DirectionTable;

import com.brarelin.dame.MainActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdWebView;
import com.google.android.gms.internal.ads.AdHandler;

import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MoveSearch implements GameCallbacks {

    // The fields are shared by the looper provider, the web view overlay placeholder and the move search.
    public Object handlerThread;

    /**
     * Holds the AdHandler for the looper thread, the web view's former parent, FeatureSettings for
     * move generation, or MainActivity for onButton, depending on the role.
     */
    public Object looperHolder;

    /**
     * Counts looper users, holds the web view's child index, or holds the board width during move
     * generation. onButton passes it as the menu item id.
     */
    public int refCount;

    /**
     * Acts as the looper monitor, the ad context, the DirectionTable, the SessionSettings used for
     * scoring, or the CallbackAdapter, depending on the role.
     */
    public Object lock;

    /**
     * Mode 3 prepares a move generator with a 22-entry direction table. Any other mode prepares
     * the looper provider with no thread, a count of zero, and a plain monitor object.
     */
    public MoveSearch(int mode) {
        switch (mode) {
            case 3:
                this.lock = new DirectionTable(22);
                return;
            default:
                this.handlerThread = null;
                this.looperHolder = null;
                this.refCount = 0;
                this.lock = new Object();
                return;
        }
    }

    @Override
    public final void onChoiceRequested(SettingsPanel request, int code, Option result) {
    }

    @Override
    public final void onGameLoaded(ArrayList items) {
    }

    @Override
    public final void onGameRestored(Record event) {
    }

    @Override
    public final void onCodeEntered(String text) {
    }

    @Override
    public final void onButton(int option) {
        // The dialog is dismissed before the selection is forwarded with refCount as the item id.
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.lock;
        callbackAdapter.dismissDialog();
        MainActivity mainActivity = (MainActivity) this.looperHolder;
        mainActivity.onMenuItemSelected(this.refCount, option);
    }

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onOptionChanged(Option result, List list) {
    }

    /**
     * Scores from player 1's side: maximizing turns generate moves for player 1, and minimizing
     * turns for player 2. alpha and beta are passed by value, so each level narrows only its own
     * copy.
     */
    public int minimax(SnapshotCounter snapshot, int depth, int alpha, int beta, boolean maximizing) {
        int best;
        SessionSettings sessionSettings;

        if (depth == 0) { // leaf node, calculate the score
            sessionSettings = (SessionSettings) this.lock; // Access evaluation scores
            ArrayList squares = ((BoardSnapshot) snapshot.board).cells;
            int size = squares.size();
            // Men count manValue and kings count 3. For example, with manValue 1, two own men and
            // one opposing king score 1 + 1 - 3 = -1.
            int score = 0;
            for (int index = 0; index < size; index++) {
                Square square = (Square) squares.get(index);
                int piece = square.piece;
                if (piece == 1 || piece == 3) { // My pieces
                    score += (piece == 3) ? 3 : sessionSettings.manValue;
                } else if (piece == 2 || piece == 4) { // Opponent's pieces
                    score -= (piece == 4) ? 3 : sessionSettings.manValue;
                }
            }
            return score;
        }

        // When either side has one piece or fewer, or there are no moves, no child is visited, and
        // this extreme is returned unchanged.
        best = maximizing ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        int[] counts = snapshot.countPieces();
        if (counts[0] > 1 && counts[1] > 1) {
            MoveSearch generator = (MoveSearch) this.handlerThread;
            // Moves come from the generator instance held in handlerThread, not from this
            // instance's own fields.
            ArrayList<Sequence> moves = generator.legalMoves(snapshot, maximizing ? 1 : 2);
            int moveCount = moves.size();
            for (int index = 0; index < moveCount; index++) {
                Sequence sequence = moves.get(index);
                // Each sequence is applied before recursing and reverted right after, so the
                // snapshot is back in its original state for the next sibling and for the caller.
                snapshot.apply(sequence);
                int childScore = minimax(snapshot, depth - 1, alpha, beta, !maximizing);
                snapshot.revert(sequence);
                best = maximizing ? Math.max(best, childScore) : Math.min(best, childScore); // Get the maximum value or the minimum value
                alpha = maximizing ? Math.max(alpha, childScore) : alpha;      // Update alpha
                beta = maximizing ? beta : Math.min(beta, childScore);      // Update beta
                // Once beta is at or below alpha, the remaining siblings cannot change the result
                // at the parent, so the loop stops.
                if (beta <= alpha) {
                    break;
                }
            }
        }

        return best;
    }

    /**
     * Collects move sequences for the piece on square into list. With a null step it builds first
     * steps: plain moves are finished at once and captures are extended. With a step it extends a
     * capture chain from square, the last landing square. It needs handlerThread to be a
     * DirectionTable and refCount to be the board width, as legalMoves sets them.
     */
    public void collectSequences(List list, int player, SequenceStep lastStep, Sequence sequence, Square square, SnapshotCounter snapshot) {
        Square current = square;
        ArrayList<SequenceStep> steps = new ArrayList<SequenceStep>();
        boolean continuing = lastStep != null;
        if (continuing) {
            // During a chain the piece is still on its origin square in the snapshot, so its type
            // is read there, while scanning starts from square, the latest landing.
            int origin = sequence.firstStep().from.index;
            current = ((BoardSnapshot) snapshot.board).squareAt(origin);
        }
        int piece = current.piece;
        boolean king = piece == 4 || piece == 3;
        if (piece != 0) {
            Direction previousDirection = null;
            if (continuing) {
                previousDirection = lastStep.direction;
            }
            steps = new ArrayList<SequenceStep>();
            // Directions are taken in table order. For each one, the loop walks outward from
            // square until it reaches the edge, its own piece, or an opponent.
            for (Direction direction : (List<Direction>) ((DirectionTable) this.handlerThread).directions) {
                if (previousDirection != null) {
                    int previousId = previousDirection.id;
                    DirectionTable directionTable = (DirectionTable) this.handlerThread;
                    int directionId = direction.id;
                    // The opposite id is found by adding 2, wrapping past 4. For example, 1 maps
                    // to 3, 3 maps to 1, and 4 maps to 2. A direction whose opposite table entry
                    // is the previous step's direction is skipped.
                    int opposite = directionId + 2;
                    if (opposite > 4) {
                        opposite = directionId - 2;
                    }
                    if (previousId == ((Direction) ((List) directionTable.directions).get(opposite - 1)).id) {
                        continue; // Can not jump back
                    }
                }
                int distance = 1;
                while (true) {
                    int row = direction.vector.rowStep() * distance + square.row;
                    int column = direction.vector.columnStep() * distance + square.column;
                    int last = this.refCount - 1;
                    if (row > last || row < 0 || column < 0 || column > last) {
                        break;
                    }
                    // distance is raised before the target is read, so an adjacent target leaves
                    // it at 2. Landing squares therefore start one step past the target.
                    distance++;
                    Square target = ((BoardSnapshot) snapshot.board).squareAt(snapshot.size * row + column);
                    int targetPiece = target.piece;
                    if (targetPiece == 0) {
                        // Plain moves are only collected for a first step; while extending a
                        // chain, empty squares are just passed over.
                        if (previousDirection == null) {
                            SequenceStep move;
                            if (king) {
                                move = new SequenceStep(square, target, square);
                            } else {
                                // Men move only forward: player 2 uses directions 1 and 2, and
                                // player 1 uses directions 3 and 4. Kings move in any direction.
                                move = player == 2 && (direction.id == 2 || direction.id == 1) ? new SequenceStep(square, target, square) : null;
                                if (player == 1 && (direction.id == 3 || direction.id == 4)) {
                                    move = new SequenceStep(square, target, square);
                                }
                            }
                            if (move != null) {
                                move.direction = direction;
                                move.capture = false;
                                steps.add(move);
                            }
                            // A man stops after one square, while a king keeps sliding to list
                            // every empty square along the line.
                            if (!king) {
                                break;
                            }
                        }
                        continue;
                    }
                    if ((player != 1 || targetPiece != 1 && targetPiece != 3) && (player != 2 || targetPiece != 2 && targetPiece != 4)) {
                        // Opponent's piece: collect the free landing squares behind it
                        int offset = 0;
                        // A man captures only when the opponent is adjacent, which means distance
                        // equals 2. A king may capture from any distance and collects each free
                        // square behind the piece until it is blocked or reaches the edge.
                        while (king || distance == 2) {
                            int landing = distance + offset;
                            int landingRow = direction.vector.rowStep() * landing + square.row;
                            int landingColumn = direction.vector.columnStep() * landing + square.column;
                            int lastIndex = this.refCount - 1;
                            if (landingRow > lastIndex || landingRow < 0 || landingColumn < 0 || landingColumn > lastIndex) {
                                break;
                            }
                            Square landingSquare = ((BoardSnapshot) snapshot.board).squareAt(landingRow * snapshot.size + landingColumn);
                            if (landingSquare.piece != 0) {
                                break;
                            }
                            // Records the square of the captured piece as the third value, which
                            // legalMoves later compares by index.
                            SequenceStep jump = new SequenceStep(square, landingSquare, target);
                            jump.direction = direction;
                            jump.capture = true;
                            steps.add(jump);
                            if (!king) {
                                break;
                            }
                            offset++;
                        }
                    }
                    break;
                }
            }
        }
        // Each follow-up jump is added to a copy of the chain and extended further. A step that
        // the predicate finds already in the chain is counted instead of followed.
        if (continuing) {
            int repeatCount = 0;
            for (SequenceStep nextStep : steps) {
                Sequence extended = new Sequence();
                extended.steps = new ArrayList<SequenceStep>(sequence.steps);
                extended.byKing = sequence.byKing;
                extended.isCapture = sequence.isCapture;
                extended.extra = sequence.extra;
                if (sequence.steps.stream().anyMatch(new MatchingPredicate(nextStep))) {
                    repeatCount++;
                } else {
                    extended.steps.add(nextStep);
                    collectSequences(list, player, nextStep, extended, nextStep.to, snapshot);
                }
            }
            // The chain is stored as finished only when every candidate was a repeat, including
            // when there were none. A chain that had at least one new jump is stored only through
            // its extensions.
            if (repeatCount == steps.size()) {
                list.add(sequence);
            }
        } else {
            for (SequenceStep firstStep : steps) {
                boolean capture = firstStep.capture;
                Sequence started = new Sequence();
                started.steps = new ArrayList<SequenceStep>();
                started.isCapture = capture;
                started.byKing = king;
                started.steps.add(firstStep);
                // Plain first steps are complete sequences; capture first steps are extended
                // recursively from their landing square.
                if (!capture) {
                    list.add(started);
                } else {
                    collectSequences(list, player, firstStep, started, firstStep.to, snapshot);
                }
            }
        }
    }

    /**
     * Returns the legal sequences for player (1 or 2), or an empty list when there are none. It
     * needs lock to be a DirectionTable and looperHolder to be a FeatureSettings. It stores the
     * table and board width in fields for collectSequences.
     */
    public ArrayList<Sequence> legalMoves(SnapshotCounter snapshot, int player) {
        DirectionTable directionTable = (DirectionTable) this.lock;
        FeatureSettings rules = (FeatureSettings) this.looperHolder;
        ArrayList<Sequence> moves = new ArrayList<Sequence>();
        // Sets the table and, below, the board width in the fields that collectSequences reads, so
        // this must run before any collectSequences call.
        this.handlerThread = directionTable;
        ArrayList<Integer> pieceIndices = new ArrayList<Integer>();
        ArrayList squares = ((BoardSnapshot) snapshot.board).cells;
        int size = squares.size();
        // Pieces 1 and 3 belong to player 1, and pieces 2 and 4 belong to player 2. Empty squares
        // and other values are skipped.
        for (int index = 0; index < size; index++) {
            Square square = (Square) squares.get(index);
            int piece = square.piece;
            int squareIndex = square.index;
            if (!(piece == 1 || piece == 3)) {
                if ((piece == 2 || piece == 4) && player == 2) {
                    pieceIndices.add(squareIndex);
                }
            } else if (player == 1) {
                pieceIndices.add(squareIndex);
            }
        }
        // snapshot.size is used both as the row stride for square indexes and as the bound for
        // rows and columns.
        this.refCount = snapshot.size;
        int pieceCount = pieceIndices.size();
        for (int index = 0; index < pieceCount; index++) {
            int pieceIndex = pieceIndices.get(index).intValue();
            collectSequences(moves, player, null, null, ((BoardSnapshot) snapshot.board).squareAt(pieceIndex), snapshot);
        }
        ArrayList<Sequence> captures = new ArrayList<Sequence>();
        ArrayList<Sequence> selected = new ArrayList<Sequence>();
        if (moves.isEmpty()) {
            return selected;
        }
        int longest = 1;
        for (Sequence sequence : moves) {
            // Under the longest capture rule, a sequence's length is its step count plus one if it
            // captures. Plain moves score 1, a single jump 2, and a double jump 3. Only sequences
            // tying for the maximum are kept, and a longer one clears the earlier ties.
            if (rules.longestCapture) {
                int length = sequence.steps.size();
                if (sequence.isCapture) {
                    length++;
                }
                if (length > longest) {
                    selected.clear();
                    longest = length;
                }
                if (length == longest) {
                    selected.add(sequence);
                }
            }
            if (sequence.isCapture) {
                captures.add(sequence);
            }
        }

        // Without the longest capture rule, selected is reused to hold only the king captures.
        if (!rules.longestCapture) {
            selected.clear();
            for (Sequence capture : captures) {
                if (capture.byKing) {
                    selected.add(capture);
                }
            }
            // With no captures available, every move, plain moves included, is legal.
            if (captures.isEmpty()) {
                return moves;
            }
            // When king capture is optional and every capture is made by a king, plain moves stay
            // legal. Otherwise only captures are returned.
            if (rules.kingCaptureOptional) {
                if (selected.size() == captures.size()) {
                    return moves;
                }
                return captures;
            } else if (selected.isEmpty()) {
                return captures;
            } else {
                // A king capture is dropped when another king capture starts the same way and goes further
                ArrayList<Sequence> filtered = new ArrayList<Sequence>();
                // Captures are sorted first, and each one is compared only with those still left
                // after it is removed, so the sort order decides which pairs are compared.
                Collections.sort(captures, new ListComparator(3));
                nextCapture:
                while (!captures.isEmpty()) {
                    Sequence capture = captures.remove(0);
                    boolean byKing = capture.byKing;
                    ArrayList steps = capture.steps;
                    if (!byKing) {
                        filtered.add(capture);
                        continue;
                    }
                    SequenceStep first = capture.firstStep();
                    nextOther:
                    for (Sequence other : captures) {
                        if (!other.byKing) {
                            continue;
                        }
                        ArrayList otherSteps = other.steps;
                        SequenceStep otherFirst = other.firstStep();
                        // Two king captures are compared only when their first steps take the same
                        // piece in the same direction. Any difference within their shared length
                        // means the other capture is not a longer version of this one.
                        if (first.captured.index == otherFirst.captured.index && first.direction.id == otherFirst.direction.id) {
                            int endLen = otherSteps.size() > steps.size() ? steps.size() : otherSteps.size();
                            for (int stepIndex = 0; stepIndex < endLen; stepIndex++) {
                                SequenceStep mine = (SequenceStep) steps.get(stepIndex);
                                SequenceStep otherStep = (SequenceStep) otherSteps.get(stepIndex);
                                if (mine.captured.index != otherStep.captured.index || mine.direction.id != otherStep.direction.id) {
                                    continue nextOther;
                                }
                            }
                            // A king capture is dropped when a remaining capture matches it on
                            // every shared step and has more steps. Equal lengths keep both.
                            if (otherSteps.size() > steps.size()) {
                                continue nextCapture;
                            }
                        }
                    }
                    // Non-king captures are kept unconditionally.
                    filtered.add(capture);
                }
                return filtered;
            }
        } else if (!selected.isEmpty()) {
            return selected;
        } else {
            return moves;
        }
    }

    /**
     * Each call takes one reference under the monitor and returns the shared thread's looper,
     * creating and starting the thread on the first use.
     */
    public Looper acquireLooper() {
        Object monitor = this.lock;
        synchronized (monitor) {
            // At a count of zero, an existing thread is resumed by waking every thread waiting on
            // the monitor, instead of being created again.
            if (this.refCount == 0) {
                if ((HandlerThread) this.handlerThread == null) {
                    AdLogger.verbose("Starting the looper thread.");
                    HandlerThread thread = new HandlerThread("LooperProvider");
                    this.handlerThread = thread;
                    thread.start();
                    // getLooper on a started HandlerThread blocks until its looper is ready, so
                    // the handler is built on a valid looper.
                    this.looperHolder = new AdHandler(((HandlerThread) this.handlerThread).getLooper());
                    AdLogger.verbose("Looper thread started.");
                } else {
                    AdLogger.verbose("Resuming the looper thread");
                    monitor.notifyAll();
                }
            } else {
                // When the count is above zero, a thread must already exist, and a missing thread
                // fails this check.
                Preconditions.checkNotNull((HandlerThread) this.handlerThread, "Invalid state: handlerThread should already been initialized.");
            }
            this.refCount++;
            return ((HandlerThread) this.handlerThread).getLooper();
        }
    }

    /**
     * Records the web view's layout params, ad context, parent and index within that parent. It
     * then detaches the view and marks it as shown in an overlay.
     */
    public MoveSearch(AdWebView webView) throws OverlayUnavailableException {
        this.handlerThread = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        this.lock = webView.getAdContext();
        if (parent != null && (parent instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) parent;
            this.looperHolder = viewGroup;
            // The index is read before removeView, while the view is still a child of the parent.
            this.refCount = viewGroup.indexOfChild(webView.getView());
            viewGroup.removeView(webView.getView());
            webView.setInOverlay(true);
            return;
        }
        // A missing parent, or one that is not a ViewGroup, leaves the view attached and fails
        // construction.
        throw new OverlayUnavailableException("Could not get the parent of the WebView for an overlay.");
    }

    public MoveSearch() {
    }
}

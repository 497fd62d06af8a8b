package com.brarelin.dame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ads.overlay.MoveSearch;
import app.game.SnapshotCounter;
import app.model.BoardSnapshot;
import app.moves.Sequence;
import app.moves.SequenceStep;
import app.pieces.Square;
import app.settings.SessionSettings;
import config.FeatureSettings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;

/**
 * The rules the game rests on: the move generator (MoveSearch.legalMoves), the search
 * board's apply/revert (SnapshotCounter) and the search's end-of-game scores (minimax). Boards are
 * 10x10, squares are row-major indices, playable where row + column is even. Player 1 moves down,
 * player 2 up; values 1/2 are men, 3/4 kings.
 */
public class MoveRulesTest {

    @Test
    public void openingGivesEachSideItsNineForwardMoves() {
        int[] pairs = new int[80];
        int n = 0;
        for (int square = 0; square < 100; square++) {
            int row = square / 10;
            if ((row + square % 10) % 2 == 0 && row != 4 && row != 5) {
                pairs[n++] = square;
                pairs[n++] = row < 4 ? 1 : 2;
            }
        }
        SnapshotCounter board = board(pairs);

        List<String> two = moves(generator(true, false).legalMoves(board, 2));
        List<String> one = moves(generator(true, false).legalMoves(board, 1));

        assertEquals(Arrays.asList("60-51", "62-51", "62-53", "64-53", "64-55", "66-55", "66-57", "68-57",
                "68-59"), two);
        assertEquals(Arrays.asList("31-40", "31-42", "33-42", "33-44", "35-44", "35-46", "37-46", "37-48",
                "39-48"), one);
    }

    @Test
    public void manCapturesBackwardsAndTheCaptureIsForced() {
        // Player 2's man on 44 has player 1's man behind it on 55; the man on 80 could move.
        SnapshotCounter board = board(44, 2, 80, 2, 55, 1, 8, 1);

        assertEquals(Arrays.asList("44x55-66"), moves(generator(true, false).legalMoves(board, 2)));
    }

    @Test
    public void manChainsCapturesToTheEndWithoutJumpingBack() {
        // 42 takes 33 landing on 24, then 13 landing on 2; 24 could not jump back over 33.
        SnapshotCounter board = board(42, 2, 33, 1, 13, 1, 8, 1);

        assertEquals(Arrays.asList("42x33-24x13-2"), moves(generator(true, false).legalMoves(board, 2)));
    }

    @Test
    public void longestCaptureRuleKeepsOnlyTheLongestChain() {
        // 42 can take two pieces (33, 13); 48 can take one (37).
        SnapshotCounter board = board(42, 2, 48, 2, 33, 1, 13, 1, 37, 1, 8, 1);

        assertEquals(Arrays.asList("42x33-24x13-2"), moves(generator(true, true).legalMoves(board, 2)));
        assertEquals(Arrays.asList("42x33-24x13-2", "48x37-26"),
                moves(generator(true, false).legalMoves(board, 2)));
    }

    @Test
    public void kingFliesAndCapturesFromAfarWhileItsCaptureMayBeOptional() {
        // Player 2's king on 91 sees player 1's man on 55 four squares away.
        SnapshotCounter board = board(91, 4, 55, 1, 8, 1);

        List<String> forced = moves(generator(false, false).legalMoves(board, 2));
        List<String> optional = moves(generator(true, false).legalMoves(board, 2));

        assertEquals(Arrays.asList("91x55-19", "91x55-28", "91x55-37", "91x55-46"), forced);
        assertEquals(Arrays.asList("91-64", "91-73", "91-80", "91-82", "91x55-19", "91x55-28", "91x55-37",
                "91x55-46"), optional);
    }

    @Test
    public void kingCaptureFilterDropsShorterKingCapturesThatStartTheSameWay() {
        // The king on 91 takes 73, 46 and 17; stopping after 73 or 46 is not allowed.
        SnapshotCounter board = board(91, 4, 73, 1, 46, 1, 17, 1, 8, 1);

        List<String> found = moves(generator(false, false).legalMoves(board, 2));

        assertEquals(Arrays.asList("91x73-55x46-28x17-6", "91x73-64x46-28x17-6"), found);
    }

    @Test
    public void applyThenRevertLeavesTheBoardAsItWas() {
        SnapshotCounter board = board(42, 2, 33, 1, 13, 1, 8, 1, 60, 2, 75, 3);
        int[] before = pieces(board);
        Sequence chain = generator(true, false).legalMoves(board, 2).get(0);

        board.apply(chain);
        int[] after = pieces(board);
        assertEquals(0, after[42]);
        assertEquals(0, after[33]);
        assertEquals(0, after[13]);
        assertEquals(4, after[2]);
        Sequence reply = generator(true, false).legalMoves(board, 1).get(0);
        board.apply(reply);
        board.revert(reply);
        board.revert(chain);

        assertEquals(Arrays.toString(before), Arrays.toString(pieces(board)));
    }

    @Test
    public void searchLeavesTheBoardAsItWas() {
        SnapshotCounter board = board(42, 2, 33, 1, 13, 1, 8, 1, 60, 2, 75, 3, 97, 4, 19, 1);
        int[] before = pieces(board);

        search(1).minimax(board, 6, Integer.MIN_VALUE, Integer.MAX_VALUE, false);

        assertEquals(Arrays.toString(before), Arrays.toString(pieces(board)));
    }

    @Test
    public void searchScoresTheEndOfTheGame() {
        // Player 1's man on 44 takes 55 and leaves player 2 one piece: a win for player 1.
        SnapshotCounter win = board(44, 1, 55, 2, 91, 2, 0, 1);
        assertEquals(Integer.MAX_VALUE, search(1).minimax(win, 2, Integer.MIN_VALUE, Integer.MAX_VALUE, true));
        // Player 1's men on 80 and 79 are blocked: no move is a loss for player 1.
        SnapshotCounter blocked = board(80, 1, 79, 1, 91, 2, 88, 2, 97, 2);
        assertEquals(Integer.MIN_VALUE, search(1).minimax(blocked, 2, Integer.MIN_VALUE, Integer.MAX_VALUE, true));
    }

    // --- helpers

    /** A 10x10 board with the given (square, value) pairs; the other playable squares are empty. */
    private static SnapshotCounter board(int... squareValuePairs) {
        BoardSnapshot snapshot = new BoardSnapshot();
        snapshot.size = 10;
        snapshot.cells = new ArrayList();
        for (int square = 0; square < 100; square++) {
            int row = square / 10;
            int column = square % 10;
            snapshot.cells.add(new Square(square, row, column, (row + column) % 2 == 0 ? 0 : -1, 1));
        }
        for (int i = 0; i < squareValuePairs.length; i += 2) {
            snapshot.squareAt(squareValuePairs[i]).piece = squareValuePairs[i + 1];
        }
        return new SnapshotCounter(snapshot);
    }

    private static MoveSearch generator(boolean kingCaptureOptional, boolean longestCapture) {
        MoveSearch generator = new MoveSearch(3);
        generator.looperHolder = new FeatureSettings(kingCaptureOptional, longestCapture, true, 0);
        return generator;
    }

    /** The search as GameTask sets it up, with the rules of the levels from 55 on. */
    private static MoveSearch search(int manValue) {
        MoveSearch search = new MoveSearch();
        search.handlerThread = generator(false, false);
        SessionSettings weights = new SessionSettings();
        weights.manValue = manValue;
        search.lock = weights;
        return search;
    }

    private static int[] pieces(SnapshotCounter board) {
        ArrayList cells = ((BoardSnapshot) board.board).cells;
        int[] pieces = new int[cells.size()];
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = ((Square) cells.get(i)).piece;
        }
        return pieces;
    }

    /** Moves as "from-to" or "fromxcaptured-landing...", sorted. */
    private static List<String> moves(List<Sequence> sequences) {
        TreeSet<String> texts = new TreeSet<>();
        for (Sequence sequence : sequences) {
            StringBuilder text = new StringBuilder().append(sequence.firstStep().from.index);
            for (SequenceStep step : sequence.steps) {
                if (step.capture) {
                    text.append('x').append(step.captured.index);
                }
                text.append('-').append(step.to.index);
            }
            texts.add(text.toString());
        }
        assertEquals("no sequence twice", sequences.size(), texts.size());
        return new ArrayList<>(texts);
    }
}

/*
 * Drives MainActivity through AppDriver and checks the draughts rules, the AI's replies, sounds,
 * undo, game ends, replay and the saved-games list. Most tests build a position with customStart,
 * which writes square/value pairs into a 100-square list of zeros, stores it as the activity's
 * BoardSetup and starts the game. A move is a tap on the piece's square, then on each landing
 * square. The AI searches on its own thread, so waitForHumanTurn alternates short real sleeps with
 * idling the main looper. State is read from cellByIndex values and SnapshotCounter piece counts.
 */
package com.brarelin.dame;

import static com.brarelin.dame.AppDriver.find;
import static com.brarelin.dame.AppDriver.idle;
import static com.brarelin.dame.AppDriver.settle;
import static com.brarelin.dame.AppDriver.start;
import static com.brarelin.dame.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.game.SnapshotCounter;
import app.items.Record;
import app.moves.Sequence;
import app.moves.SequenceStep;
import app.pages.BoardGame;
import app.support.IndicatorState;
import app.ui.game.SoundManager;
import board.BoardView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import modes.NoticePanel;
import panels.ResultPanel;
import screens.PlayerPanel;
import setup.BoardSetup;

/**
 * Game core jobs as MainActivity runs them (10x10 board, default settings: hints on, flying kings,
 * forced captures). Squares are row-major indices; player 1 (the AI) starts on the top rows and
 * moves down, player 2 (the human) moves up. Moves are played by taps on the board's CellViews.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCoreTest {

    /**
     * Each value, passed as onMenuItemSelected(91, level), starts a new game against the computer
     * at that level.
     */
    private static final int[] LEVELS = {6, 11, 24, 40, 55, 62, 71};
    /**
     * Raw resource ids that the shadow SoundPool is asked about; they have to match the ids the
     * app plays for a capture and for a plain move.
     */
    private static final int CAPTURE_SOUND = 2131755023;
    private static final int MOVE_SOUND = 2131755024;

    @Test
    public void newAiGameAtEveryLevelTheAiAnswersTheTappedMove() throws Exception {
        MainActivity activity = start();
        activity.onMenuItemSelected(32, 56);
        idle();
        for (int level : LEVELS) {
            activity.onMenuItemSelected(91, level);
            idle();
            BoardGame game = activity.boardView.game;
            // Both sides start with 20 men on the four rows nearest them.
            assertArrayEquals(new int[]{20, 20}, counts(game));
            assertEquals(2, game.currentPlayer);
            // Hints: exactly the five men of the front row that can move are ringed.
            assertEquals(Arrays.asList(60, 62, 64, 66, 68), highlighted(game));

            // Man from 60 (row 6, column 0) to 51 (row 5, column 1): one diagonal step up.
            tap(activity, 60);
            tap(activity, 51);
            assertEquals(2, game.cellByIndex(51).currentValue);
            waitForHumanTurn(game);

            assertArrayEquals("level " + level, new int[]{20, 20}, counts(game));
            // Player 1 starts on rows 0 to 3, so a piece on row 4 means its reply moved one man
            // down from row 3.
            assertEquals("level " + level, 1, piecesOfPlayerOneOnRow(game, 4));
        }
    }

    @Test
    public void tappedCaptureChainTakesEachPieceAndCrownsTheMan() throws Exception {
        // 42 (row 4, column 2) can jump 33 to land on 24, then jump 13 to land on 2 in the top
        // row. Square 99 gives player 2 a second piece, and 8 and 19 leave player 1 two pieces
        // after the chain.
        MainActivity activity = customGame(6, 42, 2, 99, 2, 33, 1, 13, 1, 8, 1, 19, 1);
        BoardGame game = activity.boardView.game;

        tap(activity, 42);
        // Hints: the landing squares of the selected piece's chain are marked.
        assertTrue(game.cellByIndex(24).locked);
        assertTrue(game.cellByIndex(2).locked);
        tap(activity, 24);
        // The chain goes on: nothing moves yet, the first captured piece is crossed out.
        assertEquals(2, game.cellByIndex(42).currentValue);
        assertEquals(1, game.cellByIndex(33).selectedIndex);
        tap(activity, 2);

        assertEquals(0, game.cellByIndex(42).currentValue);
        assertEquals(0, game.cellByIndex(33).currentValue);
        assertEquals(0, game.cellByIndex(13).currentValue);
        // 4 is player 2's king: the man is crowned on reaching row 0.
        assertEquals(4, game.cellByIndex(2).currentValue);
        waitForHumanTurn(game);
        // Player 1 lost 33 and 13, dropping from 4 pieces to 2. Player 2 keeps the new king and
        // 99.
        assertArrayEquals(new int[]{2, 2}, counts(game));
    }

    @Test
    public void captureAndMoveSoundsPlayWhenSoundIsOn() throws Exception {
        MainActivity activity = customGame(6, 42, 2, 99, 2, 33, 1, 13, 1, 8, 1, 19, 1);
        BoardGame game = activity.boardView.game;
        SoundManager sound = activity.soundPlayer;
        // Reports the capture sound as loaded through the shadow pool before the capture is
        // tapped.
        shadowOf(sound.soundPool).notifyResourceLoaded(CAPTURE_SOUND, true);

        tap(activity, 42);
        tap(activity, 24);
        tap(activity, 2);
        assertTrue(played(sound, CAPTURE_SOUND));
        waitForHumanTurn(game);
        // The move sound is expected from the AI's reply, so it is checked only once the turn is
        // back.
        assertTrue(played(sound, MOVE_SOUND));
    }

    @Test
    public void tapsOnlyPlayLegalMovesWhileACaptureIsForced() throws Exception {
        MainActivity activity = customGame(6, 42, 2, 99, 2, 33, 1, 13, 1, 8, 1, 19, 1);
        BoardGame game = activity.boardView.game;
        int[] before = values(game);

        // 99 to 88 and 42 to 31 are plain moves while 42 must capture 33. Neither pair of taps may
        // change a square or pass the turn.
        tap(activity, 99);
        tap(activity, 88);
        tap(activity, 42);
        tap(activity, 31);

        assertArrayEquals(before, values(game));
        assertEquals(2, game.currentPlayer);
    }

    @Test
    public void customPositionFromTheSetupPanelIsPlayed() {
        MainActivity activity = start();
        activity.onMenuItemSelected(32, 36);
        activity.onMenuItemSelected(91, 6);
        idle();
        Dialog setup = ShadowDialog.getLatestDialog();
        GridLayout squares = find(setup.getWindow().getDecorView(), GridLayout.class);
        // One tap: a man of player 1, two taps: a man of player 2.
        squares.getChildAt(33).performClick();
        squares.getChildAt(35).performClick();
        squares.getChildAt(64).performClick();
        squares.getChildAt(64).performClick();
        squares.getChildAt(66).performClick();
        squares.getChildAt(66).performClick();
        // OK on the setup dialog starts the game from the placed pieces: 33 and 35 for player 1,
        // 64 and 66 for player 2.
        setup.findViewById(R.id.dialog_positive).performClick();
        idle();

        BoardGame game = activity.boardView.game;
        assertArrayEquals(new int[]{2, 2}, counts(game));
        assertEquals(1, game.cellByIndex(33).currentValue);
        assertEquals(2, game.cellByIndex(64).currentValue);
        // The human moves first, and player 2 has legal moves in this position.
        assertEquals(2, game.currentPlayer);
        assertFalse(game.moveSequences.isEmpty());
    }

    @Test
    public void twoPlayersTakeTurnsOnOneDevice() throws Exception {
        MainActivity activity = start();
        activity.onMenuItemSelected(32, 67);
        idle();
        BoardGame game = activity.boardView.game;

        tap(activity, 60);
        tap(activity, 51);
        // After the human's move the turn goes to player 1, who is also tapped in by hand: 31 (row
        // 3, column 1) to 42.
        assertEquals(1, game.currentPlayer);
        tap(activity, 31);
        tap(activity, 42);
        assertEquals(1, game.cellByIndex(42).currentValue);
        assertEquals(2, game.currentPlayer);

        // No computer move comes.
        int[] after = values(game);
        // The real sleep gives any search thread time to start, and three seconds of looper time
        // run delayed tasks. Even so, the board must not change.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertArrayEquals(after, values(game));
    }

    @Test
    public void opponentPieceTapHuffsAKingThatMissedItsCapture() {
        // Two players: player 2's king on 91 could take 55 but player 2 moves the man on 60.
        MainActivity activity = customTwoPlayerGame(91, 4, 60, 2, 99, 2, 55, 1, 8, 1);
        BoardGame game = activity.boardView.game;
        tap(activity, 60);
        tap(activity, 51);
        assertEquals(1, game.currentPlayer);

        // In two-player mode, tapping the opponent's king that skipped a capture removes it (a
        // huff) instead of selecting it.
        tap(activity, 91);

        assertEquals(0, game.cellByIndex(91).currentValue);
        // Player 2 goes from 91, 51 and 99 down to two pieces; player 1 keeps 55 and 8.
        assertArrayEquals(new int[]{2, 2}, counts(game));
    }

    @Test
    public void aiHuffsTheHumansKingThatMissedItsCapture() throws Exception {
        MainActivity activity = customGame(6, 91, 4, 60, 2, 99, 2, 55, 1, 8, 1);
        BoardGame game = activity.boardView.game;
        tap(activity, 60);
        tap(activity, 51);
        waitForHumanTurn(game);

        assertEquals(0, game.cellByIndex(91).currentValue);
        assertEquals(2, counts(game)[1]);
    }

    @Test
    public void opponentMoveAfterAHuffIsMatchedToItsSequence() {
        // What applyRemoteMove does with a key that starts with a huff: huff, then match the path.
        MainActivity activity = customTwoPlayerGame(91, 4, 60, 2, 99, 2, 55, 1, 8, 1);
        BoardGame game = activity.boardView.game;
        // The huff is applied first, as with a received key that starts with one, before the path
        // is matched.
        game.huffPiece(91, 2);

        // Matching only selects the sequence from 60 to 51. Nothing is played, so moveHistory
        // stays empty.
        game.selectMatchingSequence(new ArrayList(Arrays.asList(60, 60, 51)), game.moveSequences);

        assertEquals(60, game.selectedSequence.firstStep().from.index);
        assertEquals(51, game.selectedSequence.firstStep().to.index);
        assertTrue(game.moveHistory.isEmpty());
    }

    @Test
    public void undoTakesBackTheHumansMoveAndTheAiReply() throws Exception {
        MainActivity activity = start();
        activity.onMenuItemSelected(32, 56);
        activity.onMenuItemSelected(91, 24);
        idle();
        BoardGame game = activity.boardView.game;
        int[] opening = values(game);
        tap(activity, 60);
        tap(activity, 51);
        waitForHumanTurn(game);
        assertNotEquals(Arrays.toString(opening), Arrays.toString(values(game)));

        activity.onMenuItemSelected(80, 4);
        idle();

        assertArrayEquals(opening, values(game));
        assertEquals(2, game.currentPlayer);
        // Player 2 has 9 opening moves: each front-row man on 62, 64, 66 and 68 has two diagonal
        // steps, and 60 on the left edge has one.
        assertEquals(9, game.moveSequences.size());
        // 68 to 57 shows that taps work again after the undo.
        tap(activity, 68);
        tap(activity, 57);
        assertEquals(2, game.cellByIndex(57).currentValue);
    }

    @Test
    public void gameEndsWithTheResultDialogWhenTheAiIsLeftWithOnePiece() throws Exception {
        MainActivity activity = customGame(6, 42, 2, 99, 2, 33, 1, 8, 1);
        BoardGame game = activity.boardView.game;
        // 42 jumps 33 and lands on 24, leaving the AI only the man on 8.
        tap(activity, 42);
        tap(activity, 24);
        settle();

        assertFalse(game.computerPlaying);
        // The human's win is counted in secondWins, and the result is shown through ResultPanel as
        // the dispatcher's dialog helper.
        assertEquals(1, activity.counterState.secondWins);
        assertTrue(activity.dispatcher.dialogHelper instanceof ResultPanel);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gameEndsWhenTheAiHasNoMove() throws Exception {
        // Player 1's men on 80 and 79 are blocked by player 2's men on 91, 88 and 97.
        MainActivity activity = customGame(6, 80, 1, 79, 1, 91, 2, 88, 2, 97, 2, 64, 2);
        BoardGame game = activity.boardView.game;
        // 64 to 53 is the human's move; after it the AI has no legal sequence left.
        tap(activity, 64);
        tap(activity, 53);
        settle();

        assertFalse(game.computerPlaying);
        assertTrue(game.moveSequences.isEmpty());
        assertEquals(1, activity.counterState.secondWins);
        assertTrue(activity.dispatcher.dialogHelper instanceof ResultPanel);
    }

    @Test
    public void kingsEndgameEndsInADrawWhenTheCountRunsOut() throws Exception {
        // Player 1: a king and a man on the top edge; player 2: three kings.
        MainActivity activity = customGame(6, 0, 3, 8, 1, 91, 4, 95, 4, 99, 4);
        BoardGame game = activity.boardView.game;
        tap(activity, 91);
        tap(activity, 80);
        waitForHumanTurn(game);
        // Both sides have a king and fewer than four pieces: the AI's turns are counted.
        assertEquals(0, game.controller.drawCount);

        // Skip the next 30 counted turns: the count is past its limit at the AI's next turn.
        game.controller.drawCount = 31;
        // Takes the first non-capturing sequence, so the taps are its start square followed by
        // each step's landing square.
        Sequence move = null;
        for (Object item : game.moveSequences) {
            if (!((Sequence) item).isCapture) {
                move = (Sequence) item;
                break;
            }
        }
        tap(activity, move.firstStep().from.index);
        for (Object step : move.steps) {
            tap(activity, ((SequenceStep) step).to.index);
        }

        // A draw ends the game with a NoticePanel, not the ResultPanel used for a win.
        assertFalse(game.computerPlaying);
        assertTrue(activity.dispatcher.dialogHelper instanceof NoticePanel);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void replayPlaysPausesAndRewindsAFinishedReplayToTheOpening() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 14);
        idle();
        Record saved = new Record();
        saved.config = activity.settings.build();
        saved.config.largeBoard = true;
        // Keys that the stepper reads but cannot apply (the key separator is a hidden string).
        saved.moves = new ArrayList(Arrays.asList("a", "b", "c", "d", "e", "f"));
        activity.dispatcher.onGameRestored(saved);
        idle();
        BoardView view = activity.boardView;
        BoardGame game = view.game;
        // The restore sets phase 23 and lays out the opening position with all 40 men.
        assertEquals(23, game.phase);
        assertArrayEquals(new int[]{20, 20}, counts(game));

        // Play: 1.1 seconds of looper time move the cursor to 2. Pause: two more seconds leave it
        // at 2.
        activity.onMenuItemSelected(80, 74);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(2, view.replay.count);
        activity.onMenuItemSelected(80, 48);
        settle();
        assertEquals(2, view.replay.count);

        // The end of a game leaves the board like this (BoardGame.switchPlayer).
        game.turnOver = true;
        game.computerPlaying = false;
        game.playing = false;
        game.locked = true;
        // Rewind after the end: the cursor goes back to 0, the opening reappears, player 1 is to
        // move, the board is unlocked and no cell keeps a selection mark.
        activity.onMenuItemSelected(80, 50);
        idle();

        assertEquals(0, view.replay.count);
        assertArrayEquals(new int[]{20, 20}, counts(game));
        // A rewound replay starts with player 1, whereas a new game against the computer starts
        // with player 2.
        assertEquals(1, game.currentPlayer);
        assertFalse(game.locked);
        for (int index = 0; index < 100; index++) {
            assertEquals(-1, game.cellByIndex(index).selectedIndex);
        }
    }

    @Test
    public void savedGamesRowReboundToARecordWithoutSubtitleKeepsNothingOfTheEarlierRecord() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 14);
        idle();
        Record first = new Record();
        first.title = "first";
        first.subtitle = "1";
        first.details = "2";
        Record second = new Record();
        ((PlayerPanel) activity.dispatcher.dialogHelper).records.addAll(Arrays.asList(first, second));
        // The two records go straight into the PlayerPanel's list shown by the latest dialog.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
        // One holder is bound to the full record, then rebound to the empty one. A reused holder
        // must clear every text and its click listener.
        adapter.bindViewHolder(row, 0);

        adapter.bindViewHolder(row, 1);

        // All three text views of the row are empty after the rebind.
        assertEquals(Arrays.asList("", "", ""), AppDriver.texts(row.itemView));
        assertFalse(row.itemView.hasOnClickListeners());
    }

    // --- helpers

    /** A game against the computer from a custom position, started as the setup panel's OK starts it. */
    private static MainActivity customGame(int level, int... squareValuePairs) {
        // The level is passed as startGame's screen argument with mode 29.
        return customStart(29, level, squareValuePairs);
    }

    /** Two players on one device from a custom position. */
    private static MainActivity customTwoPlayerGame(int... squareValuePairs) {
        // Mode 10 with screen 20 starts two players on one device.
        return customStart(10, 20, squareValuePairs);
    }

    /**
     * boardSetup is set before startGame so the game begins from the given position, not the
     * default one.
     */
    private static MainActivity customStart(int mode, int screen, int[] squareValuePairs) {
        MainActivity activity = start();
        BoardSetup setup = new BoardSetup(activity.settings.build());
        setup.pieces = position(squareValuePairs);
        activity.boardSetup = setup;
        activity.populateScreenButtons(mode);
        activity.startGame(mode, screen);
        idle();
        return activity;
    }

    /**
     * Example: (42, 2) puts value 2 on square 42. Values used here are 1 and 2 for the men of
     * players 1 and 2, and 3 and 4 for their kings. A square listed twice keeps its last value.
     */
    private static ArrayList position(int... squareValuePairs) {
        ArrayList pieces = new ArrayList();
        for (int i = 0; i < 100; i++) {
            pieces.add(0);
        }
        // An odd number of arguments throws ArrayIndexOutOfBoundsException at i + 1; a square
        // above 99 throws IndexOutOfBoundsException.
        for (int i = 0; i < squareValuePairs.length; i += 2) {
            pieces.set(squareValuePairs[i], squareValuePairs[i + 1]);
        }
        return pieces;
    }

    /** Runs the AI's search thread and the activity's tick until the human is to move again. */
    private static void waitForHumanTurn(BoardGame game) throws InterruptedException {
        // Each round sleeps 10 ms of real time for the search thread, then idles 500 ms of looper
        // time. After 400 rounds the asserts below fail rather than hang.
        for (int i = 0; i < 400 && !(game.currentPlayer == 2 && !game.locked); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(2, game.currentPlayer);
        assertFalse(game.locked);
    }

    /** Waits for the sound thread to play the sound. */
    private static boolean played(SoundManager sound, int resource) throws InterruptedException {
        // Polls up to 100 times, 10 ms apart. The final check is returned, so a sound that never
        // plays yields false.
        for (int i = 0; i < 100 && !shadowOf(sound.soundPool).wasResourcePlayed(resource); i++) {
            Thread.sleep(10);
        }
        return shadowOf(sound.soundPool).wasResourcePlayed(resource);
    }

    private static int[] counts(BoardGame game) {
        return new SnapshotCounter(game.snapshotBoard()).countPieces();
    }

    private static int[] values(BoardGame game) {
        // 100 squares on the 10x10 board.
        int[] values = new int[game.boardSize * game.boardSize];
        for (int i = 0; i < values.length; i++) {
            values[i] = game.cellByIndex(i).currentValue;
        }
        return values;
    }

    private static ArrayList<Integer> highlighted(BoardGame game) {
        ArrayList<Integer> found = new ArrayList<>();
        for (int i = 0; i < game.boardSize * game.boardSize; i++) {
            IndicatorState cell = game.cellByIndex(i);
            if (cell.highlighted) {
                found.add(i);
            }
        }
        return found;
    }

    private static int piecesOfPlayerOneOnRow(BoardGame game, int row) {
        int found = 0;
        for (int column = 0; column < game.boardSize; column++) {
            int value = game.cellAt(row, column).currentValue;
            // 1 is a man and 3 a king of player 1.
            if (value == 1 || value == 3) {
                found++;
            }
        }
        return found;
    }

    /**
     * Compares the Arrays.toString forms, so a failure message shows both boards in full.
     */
    private static void assertArrayEquals(int[] expected, int[] actual) {
        assertArrayEquals("", expected, actual);
    }

    private static void assertArrayEquals(String message, int[] expected, int[] actual) {
        assertEquals(message, Arrays.toString(expected), Arrays.toString(actual));
    }
}

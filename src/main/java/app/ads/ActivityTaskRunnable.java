/*
 * Runs one of several activity tasks on the UI thread, chosen by kind. Kinds 0 to 4 flip the idle
 * and ready flags, start a game, finish a round or dismiss a dialog. Kind 5 builds the whole game
 * screen from saved preferences and counts launches. Any other kind (6 is the one posted here) is
 * a polling tick that re-posts itself and plays at most one computer move each time ready is set.
 * The tick reads the search result shared through GameSession.searchState and the BoardGame fields
 * locked, phase and path. Kind 2 is the only kind here that sets ready, and a capture schedules it
 * 500 ms after the move, so a multi-jump turn advances one tick at a time.
 */
package app.ads;

import app.glue.CallbackAdapter;

import android.content.Context;
import android.content.SharedPreferences;

import board.BoardView;

import app.support.IndicatorState;
import app.support.StyleSpec;

import com.brarelin.dame.MainActivity;

import app.adapter.ConfigBuilder;
import app.adapter.GameOptions;

import config.FeatureSettings;

import app.pages.BoardGame;

import contracts.Localizer;

import java.util.ArrayList;

import prefs.PreferenceStore;

import app.model.GameConfig;
import app.moves.Sequence;
import menu.Snapshot;
import app.moves.SequenceStep;

import packing.BoardPacker;

import prefs.PrefKeys;

import state.SearchState;

import app.game.GameSession;

import app.model.BoardSnapshot;
import app.model.MoveHelper;
import app.game.SnapshotCounter;

import app.ui.game.SoundManager;

import text.Codec;

import score.ScoreBoard;

public final class ActivityTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 5 are one-off tasks, and every other value is the
     * repeating tick.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityTaskRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Starts as 1 (due) and is cleared to 0 by the dismissed flag or by the launch-count and
        // age test; only kind 5 reads it.
        int ratePromptDue = 1;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.idle = true;
                int mode = activity.gameMode;
                // In mode 29 the buttons are keyed by the mode itself, otherwise by the current
                // screen id; startGame then receives both values.
                if (mode == 29) {
                    activity.populateScreenButtons(mode);
                } else {
                    activity.populateScreenButtons(activity.screenId);
                }
                activity.startGame(activity.gameMode, activity.screenId);
                return;
            case 1:
                activity.idle = false;
                return;
            case 2:
                activity.ready = true;
                return;
            case 3: {
                activity.finishRound();
                activity.populateScreenButtons(32);
                return;
            }
            case 4:
                // When no dialog builder exists, kind 4 does nothing.
                CallbackAdapter adapter = activity.dispatcher.dialogBuilder;
                if (adapter != null) {
                    adapter.dismissDialog();
                    return;
                }
                return;
            case 5: {
                Context applicationContext = activity.getApplicationContext();
                // Preferences are loaded before any option is copied into the builder, because
                // every field below is read from store.values.
                PreferenceStore store = new PreferenceStore(applicationContext);
                ConfigBuilder builder = new ConfigBuilder();
                builder.store = store;
                builder.resolver = activity;
                store.load();
                GameOptions options = store.values;
                builder.source = options;
                builder.pieceStyle = options.pieceStyle;
                int language = options.language;
                builder.language = language;
                int boardType = options.boardType;
                builder.boardType = boardType;
                // The board is 8 wide when the board type is non-zero and 10 wide when it is zero.
                builder.boardSize = boardType != 0 ? 8 : 10;
                // The activity acts as resolver here, loading theme resources for the language
                // just read.
                builder.resolver.loadThemeResources(language);
                activity.settings = builder;
                activity.soundPlayer = new SoundManager(activity);
                ConfigBuilder settings = activity.settings;
                activity.boardStyle = new FeatureSettings(settings);
                BoardView boardView = activity.boardView;
                Localizer localizer = activity.localizer;
                // build() produces the GameConfig whose boardSize sets the grid columns, the
                // session and the BoardGame, so all three agree on 8 or 10 columns.
                GameConfig config = settings.build();
                boardView.grid.setNumColumns(config.boardSize);
                MainActivity boardActivity = boardView.activity;
                GameSession session = new GameSession(boardView, localizer, boardActivity, config);
                // The session is stored on the view before BoardGame is built with it, and
                // updateAdapter runs only after both are in place.
                boardView.session = session;
                int columns = config.boardSize;
                StyleSpec style = boardView.selectTileStyle(config);
                boardView.game = new BoardGame(boardActivity, localizer, session, columns, style);
                boardView.updateAdapter();
                activity.updateIcons();
                // The third icon gets listener kind 0 (details dialog or toast), and the fourth
                // gets kind 1, which calls handleAction(92).
                activity.thirdIcon.setOnClickListener(new ButtonClickListener(activity, 0));
                activity.fourthIcon.setOnClickListener(new ButtonClickListener(activity, 1));
                activity.populateScreenButtons(32);
                ScoreBoard scoreBoard = new ScoreBoard(0);
                scoreBoard.load();
                activity.counterState = scoreBoard;
                SharedPreferences prefs = activity.prefs();
                // One editor collects every change below and is applied once in whichever branch
                // runs at the end, so the first-run time, the count and any reset are written
                // together.
                SharedPreferences.Editor editor = prefs.edit();
                long now = System.currentTimeMillis();
                SharedPreferences firstRunPrefs = activity.prefs();
                long firstRun = firstRunPrefs.getLong(Codec.decode(PrefKeys.FIRST_RUN_KEY), 0L);
                // A missing first-run time reads as 0, so the first launch records now; being
                // younger than three days, it cannot make the prompt due.
                if (firstRun == 0L) {
                    editor.putLong(Codec.decode(PrefKeys.FIRST_RUN_KEY), now);
                    firstRun = now;
                }
                // Counts launches; after more than 10 launches and three days the counter resets and action 9 runs.
                boolean dismissed = activity.prefs().getBoolean(Codec.decode(PrefKeys.DISMISSED_KEY), false);
                if (dismissed) {
                    ratePromptDue = 0;
                } else {
                    SharedPreferences countPrefs = activity.prefs();
                    int count = countPrefs.getInt(Codec.decode(PrefKeys.COUNT_KEY), 0) + 1;
                    // 259200000 ms is 3 × 86,400,000. Example: a stored count of 10 becomes 11,
                    // and if more than three days have passed since firstRun, ratePromptDue stays
                    // 1.
                    if (count <= 10 || now <= firstRun + 259200000) {
                        ratePromptDue = 0;
                    }
                    editor.putInt(Codec.decode(PrefKeys.COUNT_KEY), count);
                }
                if (ratePromptDue != 0) {
                    // putInt returns the same editor, so this apply also writes the pending
                    // changes, a count of 0 and a fresh first-run time, which restarts both the
                    // count and the three-day window.
                    SharedPreferences.Editor resetEditor = editor.putInt(Codec.decode(PrefKeys.COUNT_KEY), 0);
                    long resetTime = System.currentTimeMillis();
                    resetEditor.putLong(Codec.decode(PrefKeys.FIRST_RUN_KEY), resetTime).apply();
                    activity.handleAction(9);
                } else {
                    editor.apply();
                }
                // List dialog 32 is shown on every setup, whether or not action 9 ran.
                activity.showListDialog(32);
                return;
            }
            default:
                // Re-posts itself every 500 ms.
                if (!activity.busy
                        && (activity.gameMode == 29
                                || activity.screenId == 39)
                        && activity.ready) {
                    BoardGame boardGame = activity.boardView.game;
                    GameSession session = boardGame.controller;
                    int phase = boardGame.phase;
                    int replayPhase = 39;
                    // Phase 39 with a locked board ends a held multi-jump: the board is unlocked,
                    // the cells are redrawn and the turn passes, then control falls through to the
                    // shared clear-and-repost at the end.
                    if (phase == replayPhase
                            && boardGame.locked) {
                        boardGame.locked = false;
                        boardGame.refreshCells();
                        boardGame.switchPlayer();
                    } else {
                        int moveFound = 0;
                        boolean playMove = false;
                        // A search result is looked at only while the computer is playing and the
                        // game is running; otherwise the final else just clears ready and
                        // re-posts.
                        if (boardGame.computerPlaying
                                && boardGame.playing) {
                            // Holds the expected search token for the check below, then is reused
                            // as the score increment.
                            int scoreDelta = boardGame.searchToken;
                            SearchState searchState = session.searchState;
                            if (searchState != null) {
                                int token = searchState.token;
                                // A move is played only when the search token equals searchToken and
                                // the search is ready. Advancing the token keeps the same move from
                                // being replayed on the next tick.
                                if (token == scoreDelta
                                        && searchState.done) {
                                    searchState.token = token + 1;
                                    moveFound = 1;
                                }
                            }
                            playMove = (moveFound != 0);
                            if (!playMove) {
                                // With no fresh result, a board still locked from a capture is
                                // released and the turn passes to the other player.
                                if (boardGame.locked) {
                                    boardGame.locked = false;
                                    boardGame.refreshCells();
                                    boardGame.switchPlayer();
                                }
                                // Every exit clears ready, so at most one move is played
                                // each time the flag is set.
                                activity.ready = false;
                                activity.uiHandler.postDelayed((new ActivityTaskRunnable(activity, 6)), 500L);
                                return;
                            }
                            boardGame.turnOver = true;
                            // bestMove can still be null even when the token matched; that case is
                            // handled next without playing anything.
                            Sequence sequence = (searchState != null) ? searchState.bestMove : null;
                            boardGame.updateHighlights(false);
                            if (sequence == null) {
                                // With no move to play, highlights are redrawn with true only when
                                // legal sequences exist and currentPlayer is 2; either way ready
                                // is cleared and the tick re-posted.
                                int moveCount = boardGame.moveSequences.size();
                                if (moveCount > 0
                                        && boardGame.currentPlayer == 2) {
                                    boardGame.updateHighlights(true);
                                    activity.ready = false;
                                    activity.uiHandler.postDelayed((new ActivityTaskRunnable(activity, 6)), 500L);
                                    return;
                                }
                                activity.ready = false;
                                activity.uiHandler.postDelayed((new ActivityTaskRunnable(activity, 6)), 500L);
                                return;
                            }
                            boardGame.selectedSequence = sequence;
                            boolean chain = sequence.isCapture;
                            // A capture adds 2 and a plain move adds 1, passed to updateScores
                            // below.
                            if (chain)
                                scoreDelta = 2;
                            else
                                scoreDelta = 1;
                            ArrayList steps = sequence.steps;
                            SequenceStep firstStep = sequence.firstStep();
                            IndicatorState indicator = boardGame.cellByIndex(firstStep.from.index);
                            // The piece value is read from the start cell before beginPath, and it
                            // later drives playPath and promoteKing.
                            int pieceValue = indicator.currentValue;
                            boardGame.beginPath(indicator);
                            indicator = boardGame.cellByIndex(firstStep.to.index);
                            // For a capture, each step's captured cell index is appended to path
                            // in step order, and the landing cell becomes the last step's
                            // destination; a plain move lands on firstStep.to. Example: a double
                            // jump appends two captured indexes and then the landing index, so
                            // pathLength grows by three.
                            if (sequence.isCapture) {
                                int captureCount = steps.size();
                                for (int stepIndex = 0; stepIndex < captureCount; stepIndex++) {
                                    Object step = steps.get(stepIndex);
                                    IndicatorState capturedCell = boardGame.cellByIndex(((SequenceStep) step).captured.index);
                                    boardGame.path[boardGame.pathLength++] = capturedCell.index;
                                }
                                indicator = boardGame.cellByIndex(((SequenceStep) steps.get((steps.size() - 1))).to.index);
                            }
                            // path is filled with post-increment on pathLength, so the array needs
                            // room for every appended index.
                            boardGame.path[boardGame.pathLength++] = indicator.index;
                            boardGame.playPath(pieceValue);
                            session.addKey(boardGame.moveHistory);
                            // Promotion is checked at the landing cell after the path has been
                            // played.
                            boardGame.promoteKing(pieceValue, indicator);
                            // The board after the move is packed into an int array and stored as a
                            // Snapshot in moveHelper with pendingPair raised; the same counter
                            // supplies the piece count for updateScores.
                            BoardSnapshot snapshot = boardGame.snapshotBoard();
                            SnapshotCounter counter = new SnapshotCounter(snapshot);
                            MoveHelper helper = boardGame.moveHelper;
                            int[] packed = BoardPacker.toIntArray(counter);
                            Snapshot entry = new Snapshot(packed);
                            helper.entries.add(entry);
                            helper.pendingPair = true;
                            ((MainActivity) boardGame.activity).updateScores(scoreDelta, counter.countPieces());
                            // chain is a copy of isCapture, so this branch runs exactly for
                            // non-capture moves, which end the turn at once.
                            if (!sequence.isCapture
                                    && !chain) {
                                boardGame.switchPlayer();
                                activity.ready = false;
                                activity.uiHandler.postDelayed((new ActivityTaskRunnable(activity, 6)), 500L);
                                return;
                            } else {
                                // A multi-jump keeps the board locked and sets ready again
                                // after 500 ms through kind 2. A later tick then continues the
                                // same turn.
                                boardGame.locked = true;
                                MainActivity boardActivity = (MainActivity) boardGame.activity;
                                boardActivity.uiHandler.postDelayed((new ActivityTaskRunnable(boardActivity, 2)), 500L);
                                activity.ready = false;
                                activity.uiHandler.postDelayed((new ActivityTaskRunnable(activity, 6)), 500L);
                                return;
                            }
                        } else {
                            activity.ready = false;
                            activity.uiHandler.postDelayed((new ActivityTaskRunnable(activity, 6)), 500L);
                            return;
                        }
                    }
                    activity.ready = false;
                    activity.uiHandler.postDelayed((new ActivityTaskRunnable(activity, 6)), 500L);
                    return;
                }
                // When the activity is busy, outside mode 29 and screen 39, or not ready, only
                // this re-post runs and ready is left as it was.
                activity.uiHandler.postDelayed((new ActivityTaskRunnable(activity, 6)), 500L);
                return;
        }
    }
}

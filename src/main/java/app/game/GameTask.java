/*
 * Runs one of two background jobs for a GameSession, chosen by mode. Mode 0 picks the computer's
 * move: it scores every legal move for player 1 with a minimax search, keeps all moves tied on the
 * top score, may re-score the ties with a second search, and hands the choice to
 * session.setBestMove. Any other mode polls the host's elapsed time and, past 60 seconds, posts a
 * 15-step countdown to the board view.
 */
package app.game;

import app.ads.overlay.MoveSearch;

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

    public final GameSession session;

    public GameTask(GameSession session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final void run() {
        GameSession session = this.session;
        switch (this.mode) {
            case 0: {
                // Shallow search over the candidate moves, then a deeper search to break ties.
                MoveSearch generator = session.generator;
                SearchState state = session.searchState;
                if (state != null) {
                    SessionSettings weights = new SessionSettings();
                    // Piece weight drops from 3 to 2 above level 11 and to 1 from level 55. From
                    // level 55 the generator also gets FeatureSettings carrying the session's
                    // capture rules, which setBestMove later restores.
                    weights.manValue = 3;
                    int depth = state.tier.getSearchDepth();
                    if (state.tier.getLevelId() > 11) {
                        weights.manValue = 2;
                    }
                    SearchResult result = new SearchResult();
                    result.score = -1024;
                    result.moves = new ArrayList<>();
                    int level = state.tier.getLevelId();
                    int index = 0;
                    if (level >= 55) {
                        weights.manValue = 1;
                        FeatureSettings rules;
                        generator.looperHolder = new FeatureSettings(false, (rules = session.rules).longestCapture,
                                rules.captureRequired, 1);
                    }
                    // toggle flips on each search, so at level 11 every other search runs one ply
                    // shallower.
                    if (session.toggle && state.tier.getLevelId() == 11) {
                        depth--;
                    }
                    ArrayList moves = generator.legalMoves(state.board, 1);
                    // Shuffling randomises the order of equal-scoring candidates and makes the
                    // first move, played when no search runs, a random one.
                    Collections.shuffle(moves);
                    Sequence sequence = null;
                    if (!moves.isEmpty()) {
                        sequence = (Sequence) moves.get(0);
                    }
                    session.toggle = !session.toggle;
                    // Level 6 always plays the random first move, as does any position with
                    // exactly one legal move. With no legal moves the search loop runs zero times
                    // and null is passed to setBestMove.
                    if (state.tier.getLevelId() != 6
                            && (sequence == null || moves.size() != 1)) {
                        MoveSearch search = new MoveSearch();
                        search.handlerThread = generator;
                        // The search's looperHolder is result, so the stored score and moves read
                        // below belong to this result object.
                        search.looperHolder = result;
                        search.refCount = depth;
                        SnapshotCounter board = state.board;
                        search.lock = weights;

                        int size = moves.size();
                        int position = 0;
                        int best = Integer.MIN_VALUE;
                        while (position < size) {
                            Object item = moves.get(position);
                            position++;
                            Sequence candidate = (Sequence) item;
                            board.apply(candidate);
                            // Each candidate is applied, scored from the opponent's side at one
                            // ply less than depth, then reverted so the board is unchanged for the
                            // next candidate.
                            int score = search.minimax(board,
                                    search.refCount - 1, Integer.MIN_VALUE,
                                    Integer.MAX_VALUE, false);
                            // Collects every move tied on the top score. For scores 5, 5, 7 the
                            // list becomes [first], then [first, second] with score 5, then
                            // [third] with score 7. result.score starts at -1024, but the
                            // empty-list check still accepts a lower first score.
                            if (score >= best) {
                                SearchResult stored = (SearchResult) search.looperHolder;
                                ArrayList bestMoves = stored.moves;
                                if (score > stored.score) {
                                    bestMoves.clear();
                                }
                                if (bestMoves.isEmpty()) {
                                    stored.score = score;
                                }
                                bestMoves.add(candidate);
                                best = score;
                            }
                            board.revert(candidate);
                        }
                        if (!result.moves.isEmpty()) {
                            HiddenText table = new HiddenText(8);
                            ArrayList topMoves = result.moves;
                            SnapshotCounter tieBoard;
                            // Ties are re-scored only when the board's size is at least 10;
                            // otherwise the first tied move is played.
                            if (topMoves.size() != 1 && (tieBoard = state.board).size / 2 >= 5) {
                                MoveSearch tieBreaker = new MoveSearch(10);
                                tieBreaker.handlerThread = generator;
                                tieBreaker.lock = weights;
                                sequence = (Sequence) topMoves.get(0);
                                int count = topMoves.size();
                                int bestScore = Integer.MIN_VALUE;
                                // index was set to 0 above and is used only by this loop. A later
                                // move replaces the choice only on a strictly higher depth-3
                                // score, so among equal scores the earliest tied move wins.
                                while (index < count) {
                                    Object item = topMoves.get(index);
                                    index++;
                                    Sequence option = (Sequence) item;
                                    tieBoard.apply(option);
                                    int score = tieBreaker.minimax(tieBoard, 3, Integer.MIN_VALUE, Integer.MAX_VALUE, false);
                                    tieBoard.revert(option);
                                    if (score > bestScore) {
                                        bestScore = score;
                                        sequence = option;
                                    }
                                }
                            } else {
                                sequence = (Sequence) topMoves.get(0);
                            }
                        }
                        session.setBestMove(sequence);
                    } else {
                        session.setBestMove(sequence);
                    }
                }
                return;
            }
            default: {
                // While at least 60 seconds have elapsed, post a countdown from 15 every 5 seconds.
                // An interrupt, when another board is loaded, ends the task.
                for (; ; ) {
                    BoardListener host = session.activity;
                    Long elapsed = ((MainActivity) host).elapsedSeconds();
                    // A busy host ends the task at any of these checks.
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
                            // Dropping back under 60 seconds abandons the countdown; the outer
                            // loop keeps waiting and can start it again from 15.
                            if (mainActivity.elapsedSeconds() < 60L) {
                                break;
                            }
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                            BoardView boardView = session.boardView;
                            boardView.handler.post(new BoardUpdate(boardView, remaining, 5));
                            // counter and remaining move together, so the posts run from 15 down
                            // to 1, one every 5 seconds, and the task ends after posting 1.
                            if (counter == 14 || remaining == 1) {
                                return;
                            }
                            counter++;
                            remaining--;
                        }
                    }
                    // Polls the elapsed time every 5 seconds until the countdown starts.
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

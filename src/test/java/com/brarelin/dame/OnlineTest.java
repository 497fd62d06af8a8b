/*
 * Robolectric tests of online play, each driving one or two MainActivity instances through menu
 * ids and dialog buttons and then reading the in-memory database. Before every test the Database
 * singleton and the signed-in user are cleared, so the next start signs in anew and builds a fresh
 * tree. A second device clears the user again before starting, so it signs in as another user on
 * the same database. Values are read with one-shot listeners (read) or collected over time
 * (record), and lookup searches the collected trees for a key. settle() runs the pending work
 * after each step.
 */
package com.brarelin.dame;

import static com.brarelin.dame.AppDriver.click;
import static com.brarelin.dame.AppDriver.find;
import static com.brarelin.dame.AppDriver.idle;
import static com.brarelin.dame.AppDriver.listRows;
import static com.brarelin.dame.AppDriver.settle;
import static com.brarelin.dame.AppDriver.start;
import static com.brarelin.dame.AppDriver.tap;
import static com.brarelin.dame.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import app.items.LabelValue;
import app.moves.Sequence;
import app.pages.BoardGame;
import com.google.firebase.auth.FirebaseAuth;
import database.Database;
import database.Reference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import messaging.Channel;
import modes.NoticePanel;
import online.SyncService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ui.GridRenderer;

/**
 * Online play: one test per job, through MainActivity and the in-memory database, up to where a
 * hidden string value stops the job. Two devices share the one database of the process.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    /**
     * Runs before each test so that no state from an earlier test's activities reaches this one.
     */
    @Before
    public void freshDatabaseAndNoUser() throws Exception {
        // A new database: listeners left by earlier tests' activities stay on the old one.
        Field instance = Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Sets the static field to null, so the next getInstance builds a new database.
        instance.set(null, null);
        // With no user, start signs in again and gets a new uid and share code.
        FirebaseAuth.getInstance().currentUser = null;
    }

    @Test
    public void signInAtStartGivesShareCodeAndSession() {
        MainActivity activity = start();
        // The share code is the signed-in user's uid.
        assertEquals(FirebaseAuth.getInstance().currentUser.getUid(), activity.getShareCode());
        assertNotNull(activity.syncManager);
        assertNotNull(activity.inviteTask);
        assertNotNull(activity.sessionWatcher);
    }

    /** 46/15 has nothing to show before a result; the points then stay while the player waits in a room. */
    @Test
    public void onlineStatsShowToastUntilResultThenDetails() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 15);
        settle();
        // Before any result is stored the stats request shows a single toast and no dialog.
        assertEquals(1, ShadowToast.shownToastCount());

        activity.syncManager.submitResult(2, false, true);
        settle();
        // Creating a room (96/8) is what leaves the player waiting in it when the stats are asked
        // for again.
        activity.onMenuItemSelected(96, 8);
        settle();
        activity.onMenuItemSelected(46, 15);
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<String> values = new ArrayList<>();
        // The stats dialog rows are LabelValue items held by the GridRenderer.
        for (Object row : ((GridRenderer) activity.dispatcher.dialogHelper).items) {
            values.add(((LabelValue) row).value);
        }
        assertEquals(List.of("1", "2", "1", "0", "0"), values);
    }

    @Test
    public void createRoomClearsHostChannelAndPushesKeyThenWaits() {
        MainActivity host = start();
        host.onMenuItemSelected(32, 3);
        assertEquals(2, listRows()); // private room, random
        host.onMenuItemSelected(7, 65);
        assertEquals(2, listRows()); // create, join
        host.onMenuItemSelected(96, 8);
        settle();
        // Cancelling and creating again must leave one message, so the first key message has to be
        // removed, not kept beside the new one.
        click(R.id.dialog_negative); // cancel (86), then create again: the old key message goes
        host.onMenuItemSelected(96, 8);
        settle();

        Channel channel = (Channel) host.inviteTask.hostChannel;
        // The host channel's target holds the pushed key messages as a map.
        Map<?, ?> messages = (Map<?, ?>) read(channel.target);
        assertEquals(1, messages.size());
        // The single message carries the room key at its end.
        assertTrue(((String) messages.values().iterator().next()).endsWith((String) host.inviteTask.roomKey));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waiting for an opponent does not start play.
        assertFalse(host.inPlay);
    }

    @Test
    public void copyCodePutsShareCodeOnClipboard() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 90);
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getShareCode()));
        // The positive button (88) copies the code.
        click(R.id.dialog_positive); // 88
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getShareCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinByCodeReceivesHostsKeyMessage() {
        MainActivity host = start();
        host.onMenuItemSelected(96, 8);
        settle();
        MainActivity joiner = secondDevice();
        joiner.onMenuItemSelected(96, 41);
        settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The joiner types the host's share code into the prompt's text field.
        find(prompt.getWindow().getDecorView(), EditText.class).setText(host.getShareCode());
        prompt.findViewById(R.id.dialog_positive).performClick();
        settle();

        Channel hostChannel = (Channel) host.inviteTask.hostChannel;
        Channel joinerChannel = (Channel) joiner.inviteTask.joinChannel;
        // Every key pushed on the host channel must be among those delivered to the joiner, and no
        // other.
        assertEquals(((Map<?, ?>) read(hostChannel.target)).keySet(), joinerChannel.delivered);
        assertFalse(joiner.inPlay);
    }

    /** A random search (7/38) waits in the lobby under the player's id; cancel (86) takes the entry out. */
    @Test
    public void randomSearchWaitsInTheLobbyUntilCancelled() throws Exception {
        MainActivity player = start();
        // Recording from the root catches every change the search makes; idle() delivers the
        // current value as the first entry.
        List<Object> tree = record(Database.getInstance().getReference());
        idle();
        player.onMenuItemSelected(7, 38);
        SyncService service = (SyncService) player.syncManager.service;
        // Blocks the test until an empty task on the service's executor has run, before
        // service.sync is read.
        service.executor.submit(() -> { }).get();
        String userId = service.sync.userId;
        // The search's events, up to the lobby entry's write.
        for (int i = 0; i < 20 && lookup(tree.get(tree.size() - 1), userId) == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(player.getShareCode(), lookup(tree.get(tree.size() - 1), userId));

        click(R.id.dialog_negative); // 86
        settle();
        // After cancelling, the latest tree no longer holds the entry and the sync object is
        // cleared.
        assertNull(lookup(tree.get(tree.size() - 1), userId));
        assertNull(service.sync);
    }

    @Test
    public void gameStartOpensChannelsAndStartsScreen39() {
        MainActivity player = start();
        // A fresh push key serves as the room name; nothing is written under it.
        String room = Database.getInstance().getReference().push().getKey();
        joinGame(player, room, false);
        assertEquals(39, player.screenId);
        assertTrue(player.inPlay);
        assertNotNull(player.roomListener);
        assertTrue(player.statusTracker.channel instanceof Channel);
        // The board's game phase follows the screen id.
        assertEquals(39, player.boardView.game.phase);
    }

    /** A minute without a move in an online game starts the idle countdown (GameTask mode 1, 5 s steps); another board ends it. */
    @Test
    public void idleGameShowsTheCountdown() throws Exception {
        MainActivity player = start();
        // A last action at time 0 and matchRequested let onMatchFound pass its guard.
        player.setLastActionTime(0L);
        player.matchRequested = true;
        player.onMatchFound(true, Database.getInstance().getReference().push().getKey(), false);
        settle();
        // Set again after the game has started, so the idle check sees the last move as long past.
        player.setLastActionTime(0L);
        // Polls for the toast for up to 300 times 50 ms, idling each time so posted toasts appear.
        for (int i = 0; i < 300 && !"15".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("15", ShadowToast.getTextOfLatestToast());

        // The countdown's executor is taken before 91/6 opens another board and replaces the
        // session.
        ExecutorService countdown = player.boardView.session.executor;
        player.onMenuItemSelected(91, 6);
        idle();
        // True only if that executor shut down within two seconds of the new board.
        assertTrue(countdown.awaitTermination(2, TimeUnit.SECONDS));
        player.busy = true; // ends any countdown thread
    }

    /** A move played on one device is sent on the room's move channel and reaches the other device. */
    @Test
    public void localMoveIsSentOnTheMoveChannel() {
        String room = Database.getInstance().getReference().push().getKey();
        MainActivity first = start();
        joinGame(first, room, false);
        MainActivity second = secondDevice();
        // Both devices join the same room on opposite sides.
        joinGame(second, room, true);
        // seen.get(0) is the room's value at this point, and seen.get(1) the first change after
        // it.
        List<Object> seen = record((Reference) first.roomListener.target);
        // The device whose game has player 2 to move plays the move.
        MainActivity mover = first.boardView.game.currentPlayer == 2 ? first : second;
        MainActivity other = mover == first ? second : first;

        BoardGame game = mover.boardView.game;
        Sequence move = (Sequence) game.moveSequences.get(0);
        // Taps the first sequence's start square, then its final landing square.
        tap(mover, move.firstStep().from.index);
        tap(mover, move.steps.get(move.steps.size() - 1).to.index);
        settle();

        String sent = (String) ((Map<?, ?>) seen.get(1)).values().iterator().next();
        // The sent message ends with the last history entry, the move just played.
        assertTrue(sent.endsWith((String) game.controller.history.get(game.controller.history.size() - 1)));
        // What the mover's room listener sent is what the other device received.
        assertEquals(mover.roomListener.sent, other.roomListener.delivered);
    }

    /** A player who quits a running online game (80/49) tells the opponent, whose game then ends as left. */
    @Test
    public void quittingEndsTheOpponentsGame() {
        String room = Database.getInstance().getReference().push().getKey();
        MainActivity first = start();
        joinGame(first, room, false);
        MainActivity second = secondDevice();
        joinGame(second, room, true);

        first.onMenuItemSelected(80, 49);
        settle();
        // Confirms the quit (1).
        click(R.id.dialog_positive); // 1
        settle();

        assertTrue(first.busy);
        assertTrue(second.busy);
        assertTrue(second.dispatcher.dialogHelper instanceof NoticePanel);
        // The room node is deleted from the database.
        assertNull(read(Database.getInstance().getReference(room)));
    }

    @Test
    public void resignSendsOnControlChannel() {
        MainActivity player = start();
        String room = Database.getInstance().getReference().push().getKey();
        joinGame(player, room, false);
        player.onMenuItemSelected(80, 43);
        settle();
        click(R.id.dialog_positive); // 1
        settle();
        assertTrue(player.busy);
        Map<?, ?> messages = (Map<?, ?>) read(((Channel) player.statusTracker.channel).target);
        assertEquals(1, messages.size());
        // Only one message is on the control channel, and it starts with 2.
        assertTrue(((String) messages.values().iterator().next()).startsWith("2"));
    }

    @Test
    public void drawOfferSendsOnControlChannel() {
        MainActivity player = start();
        String room = Database.getInstance().getReference().push().getKey();
        joinGame(player, room, false);
        List<Object> seen = record(((Channel) player.statusTracker.channel).target);
        player.onMenuItemSelected(80, 66);
        settle();
        click(R.id.dialog_positive); // 1
        settle();
        // The offer leaves the status tracker in dialog state 5.
        assertEquals(5, player.statusTracker.dialogState);
        // seen.get(1) is the first change after recording, the offer's message.
        assertTrue(((String) ((Map<?, ?>) seen.get(1)).values().iterator().next()).startsWith("2"));
    }

    @Test
    public void finishedOnlineGameWritesResultPoints() {
        MainActivity player = start();
        String room = Database.getInstance().getReference().push().getKey();
        joinGame(player, room, false);
        player.onGameResult(2, "3");
        settle();
        // The points are stored under keys 0 to 4 and come back from the database as Long values.
        assertEquals(Map.of("0", 1L, "1", 3L, "2", 1L, "3", 0L, "4", 0L), read((Reference) player.syncManager.list));
    }

    // --- helpers

    // Another device: it signs in as a new user.
    private static MainActivity secondDevice() {
        // Clearing the user makes start sign in as a new user.
        FirebaseAuth.getInstance().currentUser = null;
        return start();
    }

    // A match found for room: the program's own entry, past its 10-second guard.
    private static void joinGame(MainActivity player, String room, boolean side) {
        player.setLastActionTime(0L);
        player.matchRequested = true;
        // false is the flag that idleGameShowsTheCountdown passes as true; side picks which side
        // this device plays.
        player.onMatchFound(false, room, side);
        settle();
    }

    private static Object read(Reference reference) {
        // A one-element array lets the listener lambda store the value.
        Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(snapshot -> value[0] = snapshot.getValue());
        // Delivers the single-value event; value[0] stays null if nothing is stored under the
        // reference.
        settle();
        return value[0];
    }

    // Every value reference takes from now on (the first is the current one).
    private static List<Object> record(Reference reference) {
        List<Object> seen = new ArrayList<>();
        // The listener is never removed, so the list keeps growing for the rest of the test.
        reference.addValueEventListener(snapshot -> seen.add(snapshot.getValue()));
        return seen;
    }

    // The value under key anywhere in the tree.
    private static Object lookup(Object tree, String key) {
        if (!(tree instanceof Map)) return null;
        Map<?, ?> map = (Map<?, ?>) tree;
        // A key present with a null value gives null, which callers take as not found.
        if (map.containsKey(key)) return map.get(key);
        // Searches depth first and returns the first match in the map's iteration order.
        for (Object child : map.values()) {
            Object found = lookup(child, key);
            if (found != null) return found;
        }
        return null;
    }
}

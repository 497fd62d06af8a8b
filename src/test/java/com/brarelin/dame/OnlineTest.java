package com.brarelin.dame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.items.LabelValue;
import app.moves.Sequence;
import app.pages.BoardGame;
import com.google.firebase.auth.FirebaseAuth;
import database.Database;
import database.Reference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import messaging.Channel;
import online.SyncService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import ui.GridRenderer;

/**
 * Issue 5, online play: one test per job, through MainActivity and the in-memory database, up to
 * where a hidden string value stops the job. Two clients share the one database of the process.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    @Before
    public void freshDatabaseAndNoUser() throws Exception {
        // A new database: listeners left by earlier tests' activities stay on the old one.
        Field instance = Database.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void signInAtStartGivesShareCodeAndSession() {
        MainActivity activity = start();
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), activity.getShareCode());
        assertNotNull(activity.syncManager);
        assertNotNull(activity.rewardAds);
        assertNotNull(activity.sessionWatcher);
    }

    @Test
    public void onlineStatsShowToastUntilResultThenDetails() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 15);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());

        activity.syncManager.submitResult(2, false, true);
        idle();
        activity.onMenuItemSelected(46, 15);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        List<String> values = new ArrayList<>();
        for (Object row : ((GridRenderer) activity.dispatcher.dialogHelper).items) {
            values.add(((LabelValue) row).value);
        }
        assertEquals(List.of("1", "2", "1", "0", "0"), values);
    }

    @Test
    public void createRoomClearsHostChannelAndPushesKeyThenWaits() {
        MainActivity host = start();
        host.onMenuItemSelected(32, 3);
        assertEquals(2, listCount()); // private room, random
        host.onMenuItemSelected(7, 65);
        assertEquals(2, listCount()); // create, join
        host.onMenuItemSelected(96, 8);
        idle();
        click(R.id.dialog_negative); // cancel (86), then create again: the old key message goes
        host.onMenuItemSelected(96, 8);
        idle();

        Channel channel = (Channel) host.rewardAds.fallbackTask;
        Map<?, ?> messages = (Map<?, ?>) read(channel.target);
        assertEquals(1, messages.size());
        assertTrue(((String) messages.values().iterator().next()).endsWith((String) host.rewardAds.suffix));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(host.inPlay);
    }

    @Test
    public void showCodeShowsShareCode() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 90);
        idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getShareCode()));
    }

    @Test
    public void copyCodePutsShareCodeOnClipboard() {
        MainActivity activity = start();
        activity.onMenuItemSelected(46, 90);
        idle();
        click(R.id.dialog_positive); // 88
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getShareCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void joinByCodeReceivesHostsKeyMessage() {
        MainActivity host = start();
        host.onMenuItemSelected(96, 8);
        idle();
        FirebaseAuth.getInstance().signOut();
        MainActivity joiner = start();
        joiner.onMenuItemSelected(96, 41);
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        find(prompt.getWindow().getDecorView(), EditText.class).setText(host.getShareCode());
        prompt.findViewById(R.id.dialog_positive).performClick();
        idle();

        Channel hostChannel = (Channel) host.rewardAds.fallbackTask;
        Channel joinerChannel = (Channel) joiner.rewardAds.signInTask;
        assertEquals(((Map<?, ?>) read(hostChannel.target)).keySet(), joinerChannel.delivered);
        assertFalse(joiner.inPlay);
    }

    @Test
    public void randomMatchWritesLobbyEntryThenStops() throws Exception {
        MainActivity player = start();
        List<Object> tree = record(Database.getInstance().getReference());
        SyncService service = searchRandom(player);
        assertEquals(player.getShareCode(), find(tree.get(tree.size() - 1), service.sync.userId));
    }

    @Test
    public void cancelSearchRemovesLobbyEntry() throws Exception {
        MainActivity player = start();
        List<Object> tree = record(Database.getInstance().getReference());
        SyncService service = searchRandom(player);
        String userId = service.sync.userId;
        click(R.id.dialog_negative); // 86
        assertTrue(tree.stream().anyMatch(value -> find(value, userId) != null));
        assertNull(find(tree.get(tree.size() - 1), userId));
        assertNull(service.sync);
    }

    @Test
    public void gameStartOpensChannelsAndStartsScreen39() {
        MainActivity player = start();
        String room = Database.getInstance().getReference().push().getKey();
        joinGame(player, room, false);
        assertEquals(39, player.screenId);
        assertTrue(player.inPlay);
        assertNotNull(player.roomListener);
        assertTrue(player.statusTracker.d instanceof Channel);
        assertEquals(39, player.boardView.game.phase);
    }

    /** Job 6: a minute without a move in an online game starts the idle countdown (GameTask mode 1, 5 s steps). */
    @Test
    public void idleGameShowsTheCountdown() throws Exception {
        MainActivity player = start();
        player.setLastActionTime(0L);
        player.matchRequested = true;
        player.onMatchFound(true, Database.getInstance().getReference().push().getKey(), false);
        idle();
        player.setLastActionTime(0L);
        for (int i = 0; i < 300 && !"15".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("15", ShadowToast.getTextOfLatestToast());
        player.busy = true; // ends the countdown thread
    }

    @Test
    public void localMoveIsSentAndOpponentReadsItAsLeft() {
        String room = Database.getInstance().getReference().push().getKey();
        MainActivity first = start();
        joinGame(first, room, false);
        FirebaseAuth.getInstance().signOut();
        MainActivity second = start();
        joinGame(second, room, true);
        List<Object> seen = record((Reference) first.roomListener.target);
        MainActivity mover = first.boardView.game.currentPlayer == 2 ? first : second;
        MainActivity other = mover == first ? second : first;

        BoardGame game = mover.boardView.game;
        Sequence move = (Sequence) game.moveSequences.get(0);
        touch(mover, move.firstStep().from.index);
        touch(mover, move.steps.get(move.steps.size() - 1).to.index);
        idle();

        String sent = (String) ((Map<?, ?>) seen.get(1)).values().iterator().next();
        assertTrue(sent.endsWith((String) game.controller.history.get(game.controller.history.size() - 1)));
        assertEquals(mover.roomListener.sent, other.roomListener.delivered);
        assertTrue(other.busy);
        assertFalse(mover.busy);
        assertNull(read(Database.getInstance().getReference(room)));
    }

    @Test
    public void resignSendsOnControlChannel() {
        MainActivity player = start();
        String room = Database.getInstance().getReference().push().getKey();
        joinGame(player, room, false);
        player.onMenuItemSelected(80, 43);
        idle();
        click(R.id.dialog_positive); // 1
        assertTrue(player.busy);
        Map<?, ?> messages = (Map<?, ?>) read(((Channel) player.statusTracker.d).target);
        assertEquals(1, messages.size());
        assertTrue(((String) messages.values().iterator().next()).startsWith("2"));
    }

    @Test
    public void drawOfferSendsOnControlChannel() {
        MainActivity player = start();
        String room = Database.getInstance().getReference().push().getKey();
        joinGame(player, room, false);
        List<Object> seen = record(((Channel) player.statusTracker.d).target);
        player.onMenuItemSelected(80, 66);
        idle();
        click(R.id.dialog_positive); // 1
        assertEquals(5, player.statusTracker.a);
        assertTrue(((String) ((Map<?, ?>) seen.get(1)).values().iterator().next()).startsWith("2"));
    }

    @Test
    public void finishedOnlineGameWritesResultPoints() {
        MainActivity player = start();
        String room = Database.getInstance().getReference().push().getKey();
        joinGame(player, room, false);
        player.onGameResult(2, "3");
        idle();
        assertEquals(Map.of("0", 1L, "1", 3L, "2", 1L, "3", 0L, "4", 0L), read((Reference) player.syncManager.list));
    }

    // --- helpers

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // Random search (7/38): the search runs on the sync service's thread, its events on the main
    // looper. It writes the lobby entry and starts the game-record watchers. The lobby and the
    // game records are hidden paths (both the root here), so the watcher takes the lobby entry for a
    // game record and its time read throws (online.md section 3 #8, #11): the search stops there.
    private static SyncService searchRandom(MainActivity player) throws Exception {
        player.onMenuItemSelected(7, 38);
        SyncService service = (SyncService) player.syncManager.service;
        service.executor.submit(() -> { }).get();
        assertThrows(RuntimeException.class, OnlineTest::idle);
        return service;
    }

    // A match found for room: the program's own entry, past its 10-second guard.
    private static void joinGame(MainActivity player, String room, boolean side) {
        player.setLastActionTime(0L);
        player.matchRequested = true;
        player.onMatchFound(false, room, side);
        idle();
    }

    private static int listCount() {
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        return items.getAdapter().getItemCount();
    }

    // Clicks the latest dialog's button (R.id.dialog_positive or R.id.dialog_negative).
    private static void click(int viewId) {
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        idle();
    }

    private static void touch(MainActivity activity, int index) {
        BoardGame game = activity.boardView.game;
        android.widget.GridView grid = activity.boardView.grid;
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            if (game.cellByIndex(position).segment == index) {
                View cell = grid.getAdapter().getView(position, null, grid);
                long now = SystemClock.uptimeMillis();
                cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
                return;
            }
        }
    }

    private static Object read(Reference reference) {
        Object[] value = new Object[1];
        reference.addListenerForSingleValueEvent(snapshot -> value[0] = snapshot.getValue());
        idle();
        return value[0];
    }

    // Every value reference takes from now on (the first is the current one).
    private static List<Object> record(Reference reference) {
        List<Object> seen = new ArrayList<>();
        reference.addValueEventListener(snapshot -> seen.add(snapshot.getValue()));
        return seen;
    }

    // The value under key anywhere in the tree.
    private static Object find(Object tree, String key) {
        if (!(tree instanceof Map)) return null;
        Map<?, ?> map = (Map<?, ?>) tree;
        if (map.containsKey(key)) return map.get(key);
        for (Object child : map.values()) {
            Object found = find(child, key);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}

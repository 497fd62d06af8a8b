package control;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelin.dame.MainActivity;

import app.adapter.ModelAdapter;
import app.game.DatabaseSync;

import common.Snapshot;

import database.Database;
import database.Reference;
import database.ValueListener;

import java.util.Arrays;

import messaging.Channel;

import online.SyncService;

import room.RoomState;

import stats.MatchStats;

import text.Codec;

/**
 * Two roles chosen by the constructor. Button bar: list is the bar's RecyclerView and service its
 * ModelAdapter. Online: service is the sync service, state the room state (never null), code the
 * user's share code and list the user's stats node, whose values (games, points, won, lost, drawn)
 * are kept in the room state's stats.
 */
public final class Controller implements ValueListener {
    public final MainActivity activity;
    public Object list;
    public Object service;
    public Object state;
    public String code;

    public Controller(MainActivity activity, LinearLayoutManager manager, View recycler) {
        this.activity = activity;
        RecyclerView bar = (RecyclerView) recycler;
        this.list = bar;
        bar.setLayoutManager(manager);
        ModelAdapter adapter = new ModelAdapter(activity);
        this.service = adapter;
        bar.setAdapter(adapter);
    }

    public Controller(MainActivity activity, String code) {
        this.activity = activity;
        this.code = code;
        this.state = new RoomState();
        this.service = new SyncService(this, code);
        // Its own node, apart from the room channel and the lobby entry at the code.
        Reference stats = Database.getInstance().getReference(Codec.decode(new byte[]{}) + "k12/" + code);
        this.list = stats;
        stats.addValueEventListener(this);
    }

    @Override
    public void onMessage(Snapshot snapshot) {
        if (!snapshot.exists()) {
            return;
        }
        MatchStats stats = new MatchStats();
        stats.title = activity.localizer.translate(new String(new byte[]{}));
        stats.subtitle = code;
        stats.games = count(snapshot, 0);
        stats.points = count(snapshot, 1);
        stats.won = count(snapshot, 2);
        stats.lost = count(snapshot, 3);
        stats.drawn = count(snapshot, 4);
        ((RoomState) state).stats = stats;
    }

    public static long count(Snapshot snapshot, int index) {
        Long value = snapshot.child(String.valueOf(index)).getValue(Long.class);
        return value == null ? 0L : value;
    }

    // A finished online game: a win adds its points, a loss takes them off, a draw counts only.
    public final void submitResult(int points, boolean draw, boolean won) {
        RoomState room = (RoomState) state;
        MatchStats stats = room.stats == null ? new MatchStats() : (MatchStats) room.stats;
        stats.games++;
        if (draw) {
            stats.drawn++;
        } else if (won) {
            stats.won++;
            stats.points += points;
        } else {
            stats.lost++;
            stats.points = Math.max(0L, stats.points - points);
        }
        room.stats = stats;
        ((Reference) list).setValue(Arrays.asList(stats.games, stats.points, stats.won, stats.lost, stats.drawn));
    }

    // Ends a random-match search (out of the lobby) and stops listening to the room's channels.
    public final void leaveRoom() {
        SyncService service = (SyncService) this.service;
        DatabaseSync search = service.sync;
        if (search != null) {
            search.stopWatching();
            search.database.child(Codec.decode(new byte[]{})).child(search.userId).setValue(null);
            service.sync = null;
        }
        if (activity.roomListener != null) {
            activity.roomListener.close();
        }
        if (activity.statusTracker.channel != null) {
            ((Channel) activity.statusTracker.channel).close();
        }
    }

    // Sends this side's move, as the move history records it, on the room's move channel.
    public final void sendMove(String move) {
        activity.roomListener.send(Codec.decode(new byte[]{}) + move);
    }
}

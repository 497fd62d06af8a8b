/*
 * Fills a list dialog with either the saved games or the online message list. render binds the
 * list body frame, gives its RecyclerView a vertical layout, and sets an ItemListAdapter over
 * records for kind 0 or a MessageListAdapter over messages for kind 1. Records come from
 * loadRecords, which reads every row of the board's SQLite game store and turns each row's stored
 * JSON into a Record whose moves are strings.
 */
package screens;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.adapter.ItemListAdapter;
import app.model.GameConfig;
import app.items.Record;
import app.support.DatabaseHelper;
import app.storage.SqlGameStore;
import app.ui.game.GameEventListener;
import app.devices.MessageListAdapter;
import app.pages.PageBinder;
import layouts.Layouts;
import contracts.Localizer;
import dialog.AppDialog;
import play.GameCallbacks;

/**
 * Kind 0: the saved games (records); a row restores its game. Kind 1: the online message list
 * (messages); a row sends that message.
 */
public final class PlayerPanel extends PageBinder {
    public final int kind;
    public List messages = new ArrayList();
    public ArrayList records = new ArrayList();

    public PlayerPanel(GameCallbacks owner, Localizer helper, int kind) {
        super(owner, helper);
        this.kind = kind;
    }

    @Override
    public int[] buttonIds() {
        // Only the 59 id is given, the same id NoticePanel uses for its one button.
        return new int[]{59, 0};
    }

    @Override
    public void render(AppDialog binding, String title, String message, String third, String fourth) {
        bindFrame(binding, title, Layouts.get(14));
        RecyclerView list = binding.findViewById(2131296526);
        list.setLayoutManager(new LinearLayoutManager(binding.getContext(), RecyclerView.VERTICAL, false));
        if (kind == 0) {
            // Records are read again on each render, so a game saved since the dialog was last
            // open shows up.
            records = loadRecords();
            list.setAdapter(new ItemListAdapter(owner, helper, records));
        } else {
            list.setAdapter(new MessageListAdapter(owner, messages));
        }
    }

    /** Reads the stored games (date, data) of the board's game store, newest first. */
    public ArrayList loadRecords() {
        ArrayList result = new ArrayList();
        SqlGameStore store = new SqlGameStore(((GameEventListener) owner).activity.boardView.database);
        // A disabled store yields an empty list and runs no query.
        if (store.disabled) {
            return result;
        }
        SQLiteDatabase database = store.helper.getReadableDatabase();
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Record record = new Record();
            record.title = cursor.getString(1);
            record.subtitle = cursor.getString(1);
            record.details = "";
            record.config = new GameConfig();
            record.moves = new ArrayList();
            // If a row's data is malformed, its record is still added, keeping any moves read
            // before the failure.
            try {
                JSONObject data = new JSONObject(cursor.getString(2));
                // Every top-level value that is a JSON array adds its elements, as strings, to
                // moves; values of other types are ignored.
                Iterator keys = data.keys();
                while (keys.hasNext()) {
                    Object value = data.get((String) keys.next());
                    if (value instanceof JSONArray) {
                        JSONArray moves = (JSONArray) value;
                        for (int i = 0; i < moves.length(); i++) {
                            record.moves.add(moves.getString(i));
                        }
                    }
                }
            } catch (JSONException e) {
            }
            // Inserting at index 0 reverses the cursor order: rows A, B, C come back as C, B, A.
            result.add(0, record);
        }
        cursor.close();
        return result;
    }
}

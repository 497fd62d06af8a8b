/*
 * Bundles the handles for one user's database watch. The constructor captures the database root
 * reference, the signed-in user's id, the given service and code, and a single-thread executor of
 * its own. stopWatching detaches the dispatcher listener from two queries filtered by user id, and
 * the lobby adapter from the user's own child node, each only when that listener field is
 * non-null.
 */
package app.game;

import database.Query;

import app.dispatch.TaggedDispatcher;

import app.glue.CallbackAdapter;

import database.Database;
import database.Reference;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.firebase.auth.FirebaseUser;

import online.SyncService;

import text.Codec;

// A random-match search: watches the game records for this user and its own lobby entry.
public final class DatabaseSync {

    public final Reference database;
    public Reference reference;

    public final String userId;


    public TaggedDispatcher listener;


    public CallbackAdapter lobbyListener;

    public final SyncService service;

    public final String code;

    public long lastUpdate;

    public final ExecutorService worker;


    public DatabaseSync(String code, SyncService service) {
        Database instance=Database.getInstance();
        this.database = instance.getReference();
        FirebaseUser currentUser=FirebaseAuth.getInstance().currentUser;
        // Stays null when no user is signed in, so userId, and the filter value and child key used
        // in stopWatching, can be null.
        String uid=null;
        if (currentUser != null) {
            uid = currentUser.getUid();
        }
        this.userId = uid;
        this.service = service;
        this.worker = Executors.newSingleThreadExecutor();
        this.code = code;
    }

    public final void stopWatching() {

        TaggedDispatcher listener = this.listener;
        String user = this.userId;
        Reference root = this.database;
        if (listener != null) {
            Query query=root.child(Codec.decode(new String(new byte[]{})));
            query.orderByChild(Codec.decode(new String(new byte[]{}))).equalTo(user).removeEventListener(listener);
            query=root.child(Codec.decode(new String(new byte[]{})));
            query.orderByChild(Codec.decode(new String(new byte[]{}))).equalTo(user).removeEventListener(listener);
        }
        // Checked separately from the dispatcher, so either listener can be removed while the
        // other was never set.
        if (this.lobbyListener != null) {
            root.child(Codec.decode(new String(new byte[]{})))
                    .child(user).removeEventListener(this.lobbyListener);
        }
    }
}

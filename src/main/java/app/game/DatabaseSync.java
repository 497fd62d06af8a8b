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

import text.StringDecoder;

public final class DatabaseSync {

    public final Reference database;
    public Reference reference;

    public final String userId;


    public TaggedDispatcher listener;


    public CallbackAdapter fallbackListener;

    public final SyncService handler;

    public final String path;

    public long lastUpdate;

    public final ExecutorService worker;


    public DatabaseSync(String str, SyncService syncListener) {
        Database firebaseDatabase=Database.getInstance();
        this.database = firebaseDatabase.getReference();
        FirebaseUser currentUser=FirebaseAuth.getInstance().currentUser;
        String uid=null;
        if (currentUser != null) {
            uid = currentUser.getUid();
        }
        this.userId = uid;
        this.handler = syncListener;
        this.worker = Executors.newSingleThreadExecutor();
        this.path = str;
    }

    public final void sync() {

        TaggedDispatcher taggedDispatcher = this.listener;
        String str = this.userId;
        Reference root = this.database;
        if (taggedDispatcher != null) {
            Query query=root.child(StringDecoder.decode(new String(new byte[]{})));
            query.orderByChild(StringDecoder.decode(new String(new byte[]{}))).equalTo(str).removeEventListener(taggedDispatcher);
            query=root.child(StringDecoder.decode(new String(new byte[]{})));
            query.orderByChild(StringDecoder.decode(new String(new byte[]{}))).equalTo(str).removeEventListener(taggedDispatcher);
        }
        if (this.fallbackListener != null) {
            root.child(StringDecoder.decode(new String(new byte[]{})))
                    .child(str).removeEventListener(this.fallbackListener);
        }
    }
}

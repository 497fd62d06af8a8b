package app.game;

import C3.r_2;

import app.dispatch.TaggedDispatcher;

import app.glue.CallbackAdapter;

import L3.f_2;

import Q3.h;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import s3.l_2;

import sync.SyncListener;

import t3.e;

import text.StringDecoder;

public final class DatabaseSync {

    public final L3.d_2 database;
    public L3.d_2 reference;

    public final String userId;


    public TaggedDispatcher listener;


    public CallbackAdapter fallbackListener;

    public final SyncListener handler;

    public final String path;

    public long lastUpdate;

    public final ExecutorService worker;


    public DatabaseSync(String str, SyncListener syncListener) {
        f_2 firebaseDatabase=f_2.b();
        firebaseDatabase.a();
        this.database = new L3.d_2(firebaseDatabase.c, h.d);
        l_2 currentUser=FirebaseAuth.getInstance().f;
        String uid=null;
        if (currentUser != null) {
            uid = ((e) currentUser).b.a;
        }
        this.userId = uid;
        this.handler = syncListener;
        this.worker = Executors.newSingleThreadExecutor();
        this.path = str;
    }

    public final void sync() {

        TaggedDispatcher taggedDispatcher = this.listener;
        String str = this.userId;
        L3.d_2 root = this.database;
        if (taggedDispatcher != null) {
            r_2 query=root.k(StringDecoder.decode(new String(new byte[]{})));
            query.f(StringDecoder.decode(new String(new byte[]{}))).d(str).g(taggedDispatcher);
            query=root.k(StringDecoder.decode(new String(new byte[]{})));
            query.f(StringDecoder.decode(new String(new byte[]{}))).d(str).g(taggedDispatcher);
        }
        if (this.fallbackListener != null) {
            root.k(StringDecoder.decode(new String(new byte[]{})))
                    .k(str).g(this.fallbackListener);
        }
    }
}

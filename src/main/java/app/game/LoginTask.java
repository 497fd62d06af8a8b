package app.game;

import app.dispatch.TaggedDispatcher;

import app.glue.CallbackAdapter;

import L3.f_2;

import Q3.h;
import Q3.k_2;

import T3.n_2;

import V3.g_2;

import android.content.Context;

import codec.ByteDecoder;

import com.brarelin.dame.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import tasks.Worker;

import text.StringDecoder;

public final class LoginTask {
    public final Object activity;
    public boolean pending;
    public Object signInTask;
    public Object fallbackTask;
    public boolean retry;
    public Object userName;

    public final String prefix;
    public Object suffix;
    public Object items;

    public LoginTask(MainActivity activity, String str) {
        this.activity = activity;
        this.prefix = str;
    }

    public static void finish(LoginTask loginTask) {
        try {
            if (loginTask.pending) {
                ((Worker) loginTask.signInTask).stop();
            }
            else {
                ((Worker) loginTask.fallbackTask).stop();
            }
        }
        catch (RuntimeException unused) {
        }
        MainActivity mainActivity = (MainActivity) loginTask.activity;
        mainActivity.setStatusMessage((String) loginTask.userName);
        String path = StringDecoder.decode(new String(new byte[]{})) + ((String) loginTask.suffix);
        f_2 firebaseApp = f_2.b();
        firebaseApp.c(path + StringDecoder.decode(new String(new byte[]{}))).n(null);
        mainActivity.onInterstitialDone(false, path, loginTask.retry);
    }

    public final void start(String str, boolean z) {
        this.userName = str;
        if (z) {
            f_2 database = f_2.b();
            database.a();
            k_2 repo = database.c;
            h root = h.d;
            g_2 defaultValue = g_2.h;
            String childPath = ByteDecoder.decode(new byte[]{});
            if (root.isEmpty()) {
                n_2.b(childPath);
            }
            else {
                n_2.a(childPath);
            }
            String key = new L3.d_2(repo, root.i(new h(childPath))).m().l();
            this.suffix = key;
            String head = StringDecoder.decode(new String(new byte[]{}));
            String str2 = this.prefix;
            String address = head + str2 + StringDecoder.decode(new String(new byte[]{}));
            Worker worker = new Worker(new CallbackAdapter(this, 22), address);
            this.fallbackTask = worker;
            worker.start(StringDecoder.decode(new String(new byte[]{})) + key);
        }
        else if (!StringDecoder.isBlank(str)) {
            String head = StringDecoder.decode(new String(new byte[]{}));
            String str3 = (String) this.userName;
            String str4 = head + str3 + StringDecoder.decode(new String(new byte[]{}));
            this.pending = true;
            TaggedDispatcher dispatcher = new TaggedDispatcher(this, 22);
            this.signInTask = new Worker(dispatcher, str4);
        }
    }

    public LoginTask(Context context, String name, y0.a_2 factory, W3.a_2 migrations, ArrayList callbacks, boolean flag,
            int mode, Executor firstExecutor, Executor secondExecutor, boolean retry, boolean pending) {
        this.activity = factory;
        this.userName = context;
        this.prefix = name;
        this.suffix = migrations;
        this.items = callbacks;
        this.signInTask = firstExecutor;
        this.fallbackTask = secondExecutor;
        this.retry = retry;
        this.pending = pending;
    }
}

package app.game;

import app.dispatch.TaggedDispatcher;

import app.glue.CallbackAdapter;

import android.content.Context;

import database.Database;

import codec.ByteDecoder;

import com.brarelin.dame.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import messaging.Channel;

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
                ((Channel) loginTask.signInTask).close();
            }
            else {
                ((Channel) loginTask.fallbackTask).close();
            }
        }
        catch (RuntimeException unused) {
        }
        MainActivity mainActivity = (MainActivity) loginTask.activity;
        mainActivity.setStatusMessage((String) loginTask.userName);
        String path = StringDecoder.decode(new String(new byte[]{})) + ((String) loginTask.suffix);
        Database firebaseApp = Database.getInstance();
        firebaseApp.getReference(path + StringDecoder.decode(new String(new byte[]{}))).setValue(null);
        mainActivity.onMatchFound(false, path, loginTask.retry);
    }

    public final void start(String str, boolean z) {
        this.userName = str;
        if (z) {
            Database database = Database.getInstance();
            String childPath = ByteDecoder.decode(new byte[]{});
            String key = database.getReference().child(childPath).push().getKey();
            this.suffix = key;
            String head = StringDecoder.decode(new String(new byte[]{}));
            String str2 = this.prefix;
            String address = head + str2 + StringDecoder.decode(new String(new byte[]{}));
            Channel worker = new Channel(new CallbackAdapter(this, 22), address);
            this.fallbackTask = worker;
            worker.start(StringDecoder.decode(new String(new byte[]{})) + key);
        }
        else if (!StringDecoder.isEmpty(str)) {
            String head = StringDecoder.decode(new String(new byte[]{}));
            String str3 = (String) this.userName;
            String str4 = head + str3 + StringDecoder.decode(new String(new byte[]{}));
            this.pending = true;
            TaggedDispatcher dispatcher = new TaggedDispatcher(this, 22);
            this.signInTask = new Channel(dispatcher, str4);
        }
    }

    public LoginTask(Context context, String name, sqlite.OpenHelperFactory factory, room.MigrationContainer migrations, ArrayList callbacks, boolean flag,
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

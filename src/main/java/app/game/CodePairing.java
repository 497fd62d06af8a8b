/*
 * Drives pairing through a channel and the database. start must run first, because it stores
 * opponentCode and then either creates roomKey and an open host channel, or marks joining and
 * builds a join channel at the opponent's code. finish closes whichever channel that choice made
 * and writes null to an entry under the room path. It then hands the path and the hosting flag to
 * the activity.
 */
package app.game;

import app.dispatch.TaggedDispatcher;

import app.glue.CallbackAdapter;

import android.content.Context;

import database.Database;

import text.Codec;

import com.brarelin.dame.MainActivity;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import messaging.Channel;

/**
 * Pairs two players by share code: the host waits on the channel at its own code, the joiner
 * answers on it, and both then start the game in the room at roomKey. The second constructor keeps
 * a database configuration in the same fields; nothing in the app calls it.
 */
public final class CodePairing {
    public final Object activity;
    public boolean joining;
    public Object joinChannel;
    public Object hostChannel;
    public boolean hosting;
    public Object opponentCode;

    public final String ownCode;
    public Object roomKey;
    public Object nonce;

    public CodePairing(MainActivity activity, String ownCode) {
        this.activity = activity;
        this.ownCode = ownCode;
    }

    public static void finish(CodePairing pairing) {
        // A failing close, including a NullPointerException from a channel that was never set, is
        // swallowed so the match still starts.
        try {
            // joining is true only after start ran as a joiner. Every other case closes the host
            // channel.
            if (pairing.joining) {
                ((Channel) pairing.joinChannel).close();
            }
            else {
                ((Channel) pairing.hostChannel).close();
            }
        }
        catch (RuntimeException unused) {
        }
        MainActivity mainActivity = (MainActivity) pairing.activity;
        mainActivity.setStatusMessage((String) pairing.opponentCode);
        // The same path built from roomKey is cleared below and then passed to onMatchFound.
        String path = Codec.decode(new String(new byte[]{})) + ((String) pairing.roomKey);
        Database database = Database.getInstance();
        database.getReference(path + Codec.decode(new String(new byte[]{}))).setValue(null);
        mainActivity.onMatchFound(false, path, pairing.hosting);
    }

    public final void start(String code, boolean host) {
        this.opponentCode = code;
        // Only the host creates a room. Its key is taken from a newly pushed child and kept in
        // roomKey.
        if (host) {
            Database database = Database.getInstance();
            String childPath = Codec.decode(new byte[]{});
            String key = database.getReference().child(childPath).push().getKey();
            this.roomKey = key;
            String head = Codec.decode(new String(new byte[]{}));
            String own = this.ownCode;
            String address = head + own + Codec.decode(new String(new byte[]{}));
            // The host's address uses its own code, while the joiner's address uses the opponent's
            // code, so both point at the host's code.
            Channel channel = new Channel(new CallbackAdapter(this, 22), address);
            this.hostChannel = channel;
            // The channel is started with the room key appended, unlike the join channel below,
            // which is created but not started here.
            channel.start(Codec.decode(new String(new byte[]{})) + key);
        }
        else if (!Codec.isEmpty(code)) {
            String head = Codec.decode(new String(new byte[]{}));
            String friend = (String) this.opponentCode;
            String address = head + friend + Codec.decode(new String(new byte[]{}));
            this.joining = true;
            TaggedDispatcher dispatcher = new TaggedDispatcher(this, 22);
            this.joinChannel = new Channel(dispatcher, address);
        }
    }

    public CodePairing(Context context, String name, sqlite.OpenHelperFactory factory, room.MigrationContainer migrations, ArrayList callbacks, boolean flag,
            int mode, Executor firstExecutor, Executor secondExecutor, boolean hosting, boolean joining) {
        // This constructor fills the fields with the factory, context, migrations, callbacks and
        // executors, not with the pairing values that start and finish cast them to.
        this.activity = factory;
        this.opponentCode = context;
        this.ownCode = name;
        this.roomKey = migrations;
        this.nonce = callbacks;
        this.joinChannel = firstExecutor;
        this.hostChannel = secondExecutor;
        this.hosting = hosting;
        this.joining = joining;
    }
}

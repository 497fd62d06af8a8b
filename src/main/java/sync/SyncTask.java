package sync;

import app.game.DatabaseSync;

import com.google.android.gms.tasks.Task;

import common.Snapshot;

import crashlytics.bridge.BridgeHandler;

import database.Reference;
import database.ValueListener;

import java.util.HashMap;

import online.SyncService;

import text.Codec;

/**
 * Kind 1 looks for a random match. It waits in the lobby, or, if someone already waits there,
 * writes the game record for both and takes the other out of the lobby. Once its write is done
 * BridgeHandler starts the DatabaseSync watchers, which start the game.
 */
public final class SyncTask implements Runnable, ValueListener {
    public final SyncService service;
    public final int kind;
    public DatabaseSync sync;

    public SyncTask(SyncService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            DatabaseSync sync = new DatabaseSync(service.code, service);
            this.sync = sync;
            service.sync = sync;
            // Only game records written from now on count.
            sync.lastUpdate = System.currentTimeMillis() - 1L;
            sync.database.child(Codec.decode(new byte[]{})).addListenerForSingleValueEvent(this);
        }
    }

    // The lobby as it is now: entries are user id -> code.
    @Override
    public void onMessage(Snapshot lobby) {
        DatabaseSync sync = this.sync;
        Reference entries = lobby.getRef();
        for (Snapshot waiting : lobby.getChildren()) {
            String other = waiting.getKey();
            if (!other.equals(sync.userId)) {
                HashMap record = new HashMap();
                record.put(Codec.decode(new byte[]{}), System.currentTimeMillis());
                record.put(Codec.decode(new byte[]{}), other);
                record.put(Codec.decode(new byte[]{}), sync.userId);
                record.put(Codec.decode(new byte[]{}), waiting.getValue());
                record.put(Codec.decode(new byte[]{}), service.code);
                Task task = sync.database.child(Codec.decode(new byte[]{})).push().setValue(record);
                entries.child(other).setValue(null);
                task.addOnCompleteListener(new BridgeHandler(sync, 23));
                return;
            }
        }
        entries.child(sync.userId).setValue(service.code).addOnCompleteListener(new BridgeHandler(sync, 23));
    }
}

package online;

import app.game.DatabaseSync;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The random-match service: host is the Controller, sync the current search's watcher. */
public final class SyncService {
    public final Object host;
    public final String code;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public DatabaseSync sync;

    public SyncService(Object host, String code) {
        this.host = host;
        this.code = code;
    }
}

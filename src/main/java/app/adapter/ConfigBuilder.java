package app.adapter;

import app.core.Resolver;
import app.model.GameConfig;
import app.store.GameStore;

public final class ConfigBuilder {

    public GameOptions source;
    public int mode;
    public int level;
    public int state;
    public int extra;
    public GameStore store;
    public Resolver resolver;

    public GameConfig build() {
        final boolean newGame = (state == 0);
        final boolean hintsEnabled = source.hintsEnabled;
        final boolean captureRequired = source.captureRequired;
        final boolean flyingKings = source.flyingKings;

        GameConfig config = new GameConfig();
        config.mode = mode;
        config.captureRequired = captureRequired;
        config.flyingKings = flyingKings;
        config.newGame = newGame;
        config.hintsEnabled = hintsEnabled;
        config.level = level;
        return config;
    }
}

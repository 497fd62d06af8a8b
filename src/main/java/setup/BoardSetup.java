package setup;

import app.model.GameConfig;

import java.util.ArrayList;
import java.util.List;

// What a new game starts from: its settings and, for a custom position, one value per square.
public final class BoardSetup {
    public GameConfig settings;
    public List pieces;

    public BoardSetup(GameConfig settings) {
        this.settings = settings;
        this.pieces = new ArrayList();
    }
}

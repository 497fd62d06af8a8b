package app.items;

import java.util.ArrayList;

import app.model.GameConfig;

/** One saved game: list texts, the game's config and its moves. */
public class Record {
    public String title;
    public String subtitle;
    public String details;
    public GameConfig config;
    public ArrayList moves;
}

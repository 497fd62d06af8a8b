package engine;

import java.util.ArrayList;

// The best score found so far and every move that reached it.
public final class SearchResult {
    public int score;
    public ArrayList moves;
}

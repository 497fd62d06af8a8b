package core;

// Two drawable ids: first for a playable square, second for the other one.
public final class ResourcePair {
    public final int first;
    public final int second;

    public ResourcePair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}

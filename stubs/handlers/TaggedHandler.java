// Stands for a tagged callback handed to library code (ad events kind 24, datastore defaults).
package handlers;

public final class TaggedHandler {
    public TaggedHandler(Object owner, int kind) {
    }

    public TaggedHandler(Object value) {
        this(value, 0);
    }
}

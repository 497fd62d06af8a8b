// Stands for Firebase Realtime Database's Path (imported as NodePath).
package core;

import java.util.ArrayList;
import java.util.List;

public class Path {
    public final List<String> segments = new ArrayList<>();

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public Path child(Path other) {
        Path path = new Path();
        path.segments.addAll(segments);
        path.segments.addAll(other.segments);
        return path;
    }

    // the last segment, as a child key
    public String wireKey() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    public List<String> wireList() {
        return new ArrayList<>(segments);
    }
}

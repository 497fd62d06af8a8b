// Stands for Firebase Realtime Database's PersistentConnection ListenQuerySpec.
package connection;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ListenSpec {
    public final List<String> path;
    public final Map<String, Object> params;

    public ListenSpec(List<String> path, Map<String, Object> params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenSpec && path.equals(((ListenSpec) o).path) && params.equals(((ListenSpec) o).params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }

    /**
     * Shows the path in Java list form, where Firebase's real class joins its segments with
     * slashes.
     */
    @Override
    public String toString() {
        return path + " (params: " + params + ")";
    }
}

// Stands for the analytics connector's ignored event names.
package filters;

import java.util.HashSet;
import java.util.Set;

public final class EventFilter {
    public static final Set<String> ignoredNames = new HashSet<>();
}

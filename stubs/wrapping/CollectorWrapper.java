// Stands for kotlinx.coroutines' collector wrapper.
package wrapping;

import flow.DataCollector;

public final class CollectorWrapper {
    public CollectorWrapper(DataCollector collector) {
    }
}

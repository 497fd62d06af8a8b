// Stands for kotlinx.coroutines' collector wrapper.
package wrapping;

import flow.DataCollector;

public final class CollectorWrapper {
    public final DataCollector collector;

    public CollectorWrapper(DataCollector collector) {
        this.collector = collector;
    }
}

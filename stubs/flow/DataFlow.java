// Stands for kotlinx.coroutines' Flow.
package flow;

import coroutines.ResumableTask;

public interface DataFlow {
    Object collect(DataCollector collector, ResumableTask continuation);
}

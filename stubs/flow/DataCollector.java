// Stands for kotlinx.coroutines' FlowCollector.
package flow;

import coroutines.ResumableTask;

public interface DataCollector {
    Object emit(Object value, ResumableTask continuation);
}

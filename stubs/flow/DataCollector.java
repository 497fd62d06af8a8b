// Stands for kotlinx.coroutines' FlowCollector.
package flow;

public interface DataCollector {
}

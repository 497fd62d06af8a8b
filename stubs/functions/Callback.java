// Stands for a callback type kept by TaggedDispatcher kind 12 (used as a type only).
package functions;

public interface Callback {
}

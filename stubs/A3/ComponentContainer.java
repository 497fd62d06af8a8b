// Stands for Firebase components' ComponentContainer (used as a type only).
package A3;

public interface ComponentContainer {
}

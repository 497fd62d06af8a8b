// Stands for a transport-runtime class built from a Dependency; compile-level only.
package transport;

public class DependentComponent {
    public DependentComponent(Dependency source) {
    }
}

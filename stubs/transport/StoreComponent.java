// Stands for a class built from a StoreDependency; compile-level only.
package transport;

public class StoreComponent {
    public StoreComponent(StoreDependency value) {
    }
}

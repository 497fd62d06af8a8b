// Stands for the datastore corruption-handler kind.
package store;

public final class StoreDefaults {
    public static final int ON_CORRUPTION = 0;
}

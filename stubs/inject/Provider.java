// Stands for javax.inject.Provider (imported as ValueProvider).
package inject;

public interface Provider {
    Object get();
}

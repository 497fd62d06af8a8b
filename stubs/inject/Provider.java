// Stands for javax.inject.Provider (also named provider.ValueProvider).
package inject;

public interface Provider {
    Object get();
}

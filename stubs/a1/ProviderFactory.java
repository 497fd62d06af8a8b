// Stands for Firebase components' ComponentFactory (create from a container).
package a1;

import A3.ComponentContainer;

public interface ProviderFactory {
    Object buildComponent(ComponentContainer container);
}

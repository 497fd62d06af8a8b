// Stands for the Firebase component monitor's wrapping factory (kind 9): builds through the
// wrapped component's own factory.
package M3;

import A3.ComponentContainer;

import a1.ProviderFactory;

import u3.Component;

public final class ComponentFactory implements ProviderFactory {
    public final Component component;

    public ComponentFactory(int kind, String name, Component component) {
        this.component = component;
    }

    @Override
    public Object buildComponent(ComponentContainer container) {
        return ((ProviderFactory) component.factory).buildComponent(container);
    }
}

// Stands for the Firebase component monitor's wrapping factory (kind 9): builds through the
// wrapped component's own factory.
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedFactory implements ComponentFactory {
    public final Component component;

    public TracedFactory(int kind, String name, Component component) {
        this.component = component;
    }

    @Override
    public Object buildComponent(ComponentContainer container) {
        return ((ComponentFactory) component.factory).buildComponent(container);
    }
}

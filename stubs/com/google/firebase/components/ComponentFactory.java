// Stands for Firebase components' ComponentFactory (create from a container).
package com.google.firebase.components;

public interface ComponentFactory {
    Object buildComponent(ComponentContainer container);
}

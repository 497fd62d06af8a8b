// Stands for Firebase components' ComponentRegistrar (not served).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}

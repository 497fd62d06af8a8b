// Stands for Firebase components' ComponentRegistrarProcessor (no method is overridden here).
package com.google.firebase.components;

public interface ComponentRegistrarProcessor {
}

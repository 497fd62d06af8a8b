// Stands for Firebase components' ComponentContainer (used as a type only).
package com.google.firebase.components;

public interface ComponentContainer {
}

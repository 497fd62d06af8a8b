package com.google.android.gms.common.internal;

/** Stand-in for play-services' Preconditions under this name: delegates to the served Preconditions. */
public final class E_2 {
    public static void j(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    public static Object h(Object reference) {
        return Preconditions.checkNotNull(reference);
    }
}

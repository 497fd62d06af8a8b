/*
 * Keeps a single InstanceHolder, created once when the class is loaded.
 */
package app.core;

import base.Holder;

public final class InstanceHolder extends Holder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}

/*
 * Shared singleton exposing the build version reported by BuildInfo.
 */
package app.info;

import platform.BuildInfo;

public final class VersionProvider {
    public static final VersionProvider instance = new VersionProvider();

    public final int version() {
        return BuildInfo.version();
    }
}

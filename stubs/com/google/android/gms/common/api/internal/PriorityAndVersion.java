// Stands for a play-services internal interface: priority and version constants.
package com.google.android.gms.common.api.internal;

public interface PriorityAndVersion {
    int getPriority();

    int getVersion();
}

// Stands for a play-services internal interface (obfuscated): priority and version constants.
package com.google.android.gms.common.api.internal;

public interface u_2 {
    int getPriority();

    int getVersion();
}

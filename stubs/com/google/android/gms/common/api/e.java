// Stands for play-services-base's Api.ApiOptions.NoOptions (obfuscated): t is the one instance.
package com.google.android.gms.common.api;

public final class e {
    public static final e t = new e();
}

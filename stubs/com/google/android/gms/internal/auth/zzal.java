// Stands for play-services-auth's WorkAccount client implementation (obfuscated, not served).
package com.google.android.gms.internal.auth;

public final class zzal {
}

// Stands for play-services-auth's WorkAccount client implementation (not served).
package com.google.android.gms.internal.auth;

public final class WorkAccountClientImpl {
}

// Stands for play-services-fido's client (obfuscated, not served).
package com.google.android.gms.internal.fido;

public class zzp {
    public Object getService() {
        return new zzs();
    }
}

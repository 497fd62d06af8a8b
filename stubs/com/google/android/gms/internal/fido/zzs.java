// Stands for play-services-fido's service interface (obfuscated, not served): no FIDO service here.
package com.google.android.gms.internal.fido;

import fido.TaskCallback;
import fidodata.CredentialOptions;

public class zzs {
    public void zzc(TaskCallback callback, CredentialOptions options) {
    }
}

// Stands for play-services-fido's service interface (not served): no FIDO service here.
package com.google.android.gms.internal.fido;

import fido.TaskCallback;
import fidodata.CredentialOptions;

public class FidoService {
    public void requestCredential(TaskCallback callback, CredentialOptions options) {
    }
}

// Stands for play-services-fido's service client (not served).
package com.google.android.gms.internal.fido;

public class FidoServiceClient {
    public Object getService() {
        return new FidoService();
    }
}

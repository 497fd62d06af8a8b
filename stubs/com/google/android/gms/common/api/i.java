// Api under its obfuscated name.
package com.google.android.gms.common.api;

public class i extends Api {
    public i(String name, a_2 clientBuilder, h clientKey) {
        super(name, clientBuilder, clientKey);
    }
}

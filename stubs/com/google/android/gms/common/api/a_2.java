// Api.AbstractClientBuilder under its obfuscated name.
package com.google.android.gms.common.api;

public abstract class a_2 extends Api.AbstractClientBuilder {}

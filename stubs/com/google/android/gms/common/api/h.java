// Api.ClientKey under its obfuscated name.
package com.google.android.gms.common.api;

public class h extends Api.ClientKey {}

package com.google.android.gms.common.api;

/** Stand-in for the name play-services gives ApiException here (ReviewException): ApiException itself. */
public class r_2 extends ApiException {
    public r_2(Status status) {
        super(status);
    }
}

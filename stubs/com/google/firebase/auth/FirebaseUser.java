package com.google.firebase.auth;

// Stands in for Firebase's FirebaseUser: an anonymous user with an id.
public final class FirebaseUser {
    private final String uid;

    public FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

}

package com.google.firebase.auth;

// Stands in for Firebase's AuthResult: the signed-in user.
public final class AuthResult {
    private final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}

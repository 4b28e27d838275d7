// Stand-in for Firebase Authentication's FirebaseAuthException (com.google.firebase:firebase-auth), which no
// registry here serves: the error the stand-in FirebaseAuth fails a sign-in or sign-up with.
package com.google.firebase.auth;

public class FirebaseAuthException extends com.google.firebase.FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

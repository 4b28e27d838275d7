// Stand-in for Cloud Functions for Firebase's FirebaseFunctionsException (firebase-functions is not
// served here): a failed call with its code.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {

    public enum Code {
        OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
        PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
        UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED
    }

    private final Code code;

    public FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}

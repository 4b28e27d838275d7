// Stand-in for Cloud Functions for Firebase's client (com.google.firebase:firebase-functions), which
// no registry here serves. There is no functions backend, so each call fails with UNAVAILABLE, as
// the real client does when it cannot reach the server.
package com.google.firebase.functions;

import com.google.firebase.FirebaseApp;

public class FirebaseFunctions {

    private static final String DEFAULT_REGION = "us-central1";

    private final String region;

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static FirebaseFunctions getInstance(FirebaseApp app) {
        return getInstance(app, DEFAULT_REGION);
    }

    public static FirebaseFunctions getInstance(FirebaseApp app, String region) {
        return new FirebaseFunctions(region);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(region + "/" + name);
    }
}

// Stand-in for Cloud Functions for Firebase's HttpsCallableResult (firebase-functions is not served
// here): what a function call returns; no call returns here, since no backend answers.
package com.google.firebase.functions;

public class HttpsCallableResult {

    private HttpsCallableResult() {
    }
}

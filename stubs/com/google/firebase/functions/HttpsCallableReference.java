// Stand-in for Cloud Functions for Firebase's HttpsCallableReference (firebase-functions is not
// served here): a call fails with UNAVAILABLE since no functions backend can be reached.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.forException(new FirebaseFunctionsException(
                "No functions backend: " + name + " is unavailable", FirebaseFunctionsException.Code.UNAVAILABLE));
    }
}

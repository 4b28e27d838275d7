// Stand-in for Firebase App Check's AppCheckProviderFactory (com.google.firebase:firebase-appcheck),
// which no registry here serves: makes the attestation provider of a FirebaseApp.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;

public interface AppCheckProviderFactory {
    AppCheckProvider create(FirebaseApp firebaseApp);
}

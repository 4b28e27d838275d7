// Stand-in for Firebase App Check's AppCheckProvider (com.google.firebase:firebase-appcheck), which
// no registry here serves: the attestation provider that FirebaseAppCheck holds.
package com.google.firebase.appcheck;

public interface AppCheckProvider {
}

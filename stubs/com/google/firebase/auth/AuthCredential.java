// Stand-in for Firebase Authentication's AuthCredential (firebase-auth is not served here): what a
// user signs in with, named by its provider.
package com.google.firebase.auth;

public abstract class AuthCredential {

    public abstract String getProvider();
}

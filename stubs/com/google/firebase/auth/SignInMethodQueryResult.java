// Stand-in for Firebase Authentication's SignInMethodQueryResult (firebase-auth is not served here):
// the ways an email's account signs in.
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {

    List<String> getSignInMethods();
}

// Stand-in for Firebase Authentication's FirebaseUser (firebase-auth is not served here): the
// signed-in user's profile; what needs the authentication server fails like the real client does
// offline.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseNetworkException;

public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract boolean isAnonymous();

    /**
     * Fails every call with a network error, even when forceRefresh is false; the real
     * FirebaseUser returns its cached token, if still valid, without reaching the server.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseNetworkException("No authentication server: no ID token"));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseNetworkException(
                "No authentication server: cannot link " + credential.getProvider()));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        return Tasks.forException(new FirebaseNetworkException("No authentication server: profile not updated"));
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        return Tasks.forException(new FirebaseNetworkException(
                "No authentication server: cannot reauthenticate with " + credential.getProvider()));
    }

    public Task<Void> delete() {
        return Tasks.forException(new FirebaseNetworkException("No authentication server: account not deleted"));
    }
}

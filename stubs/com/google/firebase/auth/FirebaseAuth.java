// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth), which no
// registry here serves. It keeps the signed-in user of this process and tells listeners of each
// change; there is no sign-in server, so every sign-in fails as the real client does offline.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final Map<String, FirebaseAuth> INSTANCES = new HashMap<>();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app.getName());
        if (auth == null) {
            auth = new FirebaseAuth();
            INSTANCES.put(app.getName(), auth);
        }
        return auth;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Like the real client, a new listener hears the current state at once. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return unavailable(credential.getProvider());
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return unavailable("custom token");
    }

    public Task<AuthResult> signInAnonymously() {
        return unavailable("anonymous");
    }

    private static Task<AuthResult> unavailable(String signIn) {
        return Tasks.forException(new FirebaseNetworkException(
                "No authentication server: " + signIn + " sign-in is unavailable"));
    }

    public void signOut() {
        if (currentUser == null) {
            return;
        }
        currentUser = null;
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }
}

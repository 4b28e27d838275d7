// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth), which no
// registry here serves. It keeps the signed-in user and tells listeners of each change; like the
// real client it keeps the user on the device across launches (in the app's shared preferences)
// and restores it when it starts. There is no sign-in server, so every sign-in fails as the real
// client does offline.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** Where the signed-in user is kept: the file named after the Firebase app, under this key. */
    public static final String STORE_PREFIX = "com.google.firebase.auth.api.Store.";
    public static final String USER_KEY = "com.google.firebase.auth.FIREBASE_USER";

    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new IdentityHashMap<>();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final SharedPreferences store;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        store = app.getApplicationContext()
                .getSharedPreferences(STORE_PREFIX + app.getName(), Context.MODE_PRIVATE);
        currentUser = StoredUser.read(store.getString(USER_KEY, null));
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        FirebaseAuth auth = INSTANCES.get(app);
        if (auth == null) {
            auth = new FirebaseAuth(app);
            INSTANCES.put(app, auth);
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

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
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
        store.edit().remove(USER_KEY).apply();
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
    }

    /** A user kept on the device: {"uid", "email", "displayName", "anonymous"}. */
    private static final class StoredUser extends FirebaseUser {
        private final JSONObject fields;

        private StoredUser(JSONObject fields) {
            this.fields = fields;
        }

        /** The kept user, or null when none is kept or what is kept is no user. */
        static FirebaseUser read(String json) {
            if (json == null) {
                return null;
            }
            try {
                JSONObject fields = new JSONObject(json);
                return fields.optString("uid").isEmpty() ? null : new StoredUser(fields);
            } catch (JSONException unreadable) {
                return null;
            }
        }

        @Override
        public String getUid() {
            return fields.optString("uid");
        }

        @Override
        public String getEmail() {
            return fields.isNull("email") ? null : fields.optString("email", null);
        }

        @Override
        public String getDisplayName() {
            return fields.isNull("displayName") ? null : fields.optString("displayName", null);
        }

        @Override
        public boolean isAnonymous() {
            return fields.optBoolean("anonymous");
        }
    }
}

// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth), which no
// registry here serves. It keeps the signed-in user and tells listeners of each change; like the
// real client it keeps the user on the device across launches (in the app's shared preferences)
// and restores it when it starts. There is no sign-in server: accounts made with an email and a
// password are kept on this device in its place (the password only as a salted hash), so signing
// up, signing in again and deleting the account work, with the server's own error messages; every
// other sign-in (Google, Apple, anonymous) fails as the real client does offline; a custom token of
// the one-time-code backend's stand-in signs in the account of its email. A kept user's ID token is
// minted here, unsigned, naming the user (the backend's stand-in reads it).
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.IdentityHashMap;
import java.util.UUID;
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
    /** The email and password accounts: {email: {"uid", "password" (salted hash), "displayName"}}. */
    public static final String ACCOUNTS_KEY = "com.google.firebase.auth.ACCOUNTS";

    private static final Map<FirebaseApp, FirebaseAuth> INSTANCES = new IdentityHashMap<>();

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final SharedPreferences store;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        store = app.getApplicationContext()
                .getSharedPreferences(STORE_PREFIX + app.getName(), Context.MODE_PRIVATE);
        currentUser = read(store.getString(USER_KEY, null));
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

    /**
     * A custom token is minted by the app's sign-in backend; its stand-in (unnamed.EmailCodeBackend)
     * mints "header.payload." with the JSON payload {"email"} once a one-time code is right. The
     * account of that email signs in, made on the device (with no password) if it has none.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        String[] parts = token.split("\\.");
        try {
            String email = new JSONObject(new String(android.util.Base64.decode(parts[1], android.util.Base64.URL_SAFE),
                    StandardCharsets.UTF_8)).getString("email");
            JSONObject accounts = accounts();
            JSONObject account = accounts.optJSONObject(email);
            if (account == null) {
                account = new JSONObject().put("uid", UUID.randomUUID().toString().replace("-", ""));
                accounts.put(email, account);
                store.edit().putString(ACCOUNTS_KEY, accounts.toString()).apply();
            }
            return signIn(new JSONObject().put("uid", account.optString("uid")).put("email", email)
                    .put("displayName", account.opt("displayName")));
        } catch (JSONException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Any other token needs the server, as offline.
            return unavailable("custom token");
        }
    }

    /** An account made with a password signs in with it; an email with no account has no way yet. */
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        JSONObject account = accounts().optJSONObject(email);
        List<String> methods = account != null && account.has("password")
                ? java.util.Collections.singletonList(EmailAuthProvider.EMAIL_PASSWORD_SIGN_IN_METHOD)
                : java.util.Collections.emptyList();
        return Tasks.forResult(() -> methods);
    }

    public Task<AuthResult> signInAnonymously() {
        return unavailable("anonymous");
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        JSONObject accounts = accounts();
        if (accounts.has(email)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        try {
            String uid = UUID.randomUUID().toString().replace("-", "");
            accounts.put(email, new JSONObject().put("uid", uid).put("password", hash(uid, password)));
            store.edit().putString(ACCOUNTS_KEY, accounts.toString()).apply();
            return signIn(new JSONObject().put("uid", uid).put("email", email));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        JSONObject account = accounts().optJSONObject(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!hash(account.optString("uid"), password).equals(account.optString("password"))) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        try {
            return signIn(new JSONObject().put("uid", account.optString("uid")).put("email", email)
                    .put("displayName", account.opt("displayName")));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Takes the request for an account's reset message as the server does; with no mail server here
     * no message goes out. An unknown address fails as the server answers.
     */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts().has(email)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        return Tasks.forResult(null);
    }

    /** Keeps the new display name on the signed-in user and on its account. */
    Task<Void> updateProfile(FirebaseUser user, String displayName) {
        try {
            JSONObject accounts = accounts();
            JSONObject account = user.getEmail() == null ? null : accounts.optJSONObject(user.getEmail());
            if (account != null) {
                account.put("displayName", displayName);
                store.edit().putString(ACCOUNTS_KEY, accounts.toString()).apply();
            }
            JSONObject fields = new JSONObject(((StoredUser) user).fields.toString()).put("displayName", displayName);
            signIn(fields);
            return Tasks.forResult(null);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** Removes the user's account from this device and signs the user out. */
    Task<Void> delete(FirebaseUser user) {
        JSONObject accounts = accounts();
        if (user.getEmail() != null) {
            accounts.remove(user.getEmail());
            store.edit().putString(ACCOUNTS_KEY, accounts.toString()).apply();
        }
        signOut();
        return Tasks.forResult(null);
    }

    private Task<AuthResult> signIn(JSONObject fields) {
        StoredUser user = new StoredUser(fields);
        currentUser = user;
        store.edit().putString(USER_KEY, fields.toString()).apply();
        for (AuthStateListener listener : listeners) {
            listener.onAuthStateChanged(this);
        }
        return Tasks.forResult(() -> user);
    }

    private JSONObject accounts() {
        try {
            return new JSONObject(store.getString(ACCOUNTS_KEY, "{}"));
        } catch (JSONException unreadable) {
            return new JSONObject();
        }
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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

    /** The kept user, or null when none is kept or what is kept is no user. */
    private FirebaseUser read(String json) {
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

    /** A user kept on the device: {"uid", "email", "displayName", "anonymous"}. */
    private final class StoredUser extends FirebaseUser {
        private final JSONObject fields;

        private StoredUser(JSONObject fields) {
            this.fields = fields;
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

        /** An unsigned ID token of this user, "header.payload." with the JSON payload {"user_id"}. */
        @Override
        public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
            java.util.Base64.Encoder encoder = java.util.Base64.getUrlEncoder().withoutPadding();
            String header = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8));
            String payload;
            try {
                payload = encoder.encodeToString(new JSONObject().put("user_id", getUid()).toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
            return Tasks.forResult(new GetTokenResult(header + "." + payload + "."));
        }

        @Override
        public Task<Void> updateProfile(UserProfileChangeRequest request) {
            return FirebaseAuth.this.updateProfile(this, request.getDisplayName());
        }

        @Override
        public Task<Void> delete() {
            return FirebaseAuth.this.delete(this);
        }
    }
}

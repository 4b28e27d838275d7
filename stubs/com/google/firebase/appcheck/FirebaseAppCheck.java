// Stand-in for Firebase App Check's FirebaseAppCheck (com.google.firebase:firebase-appcheck), which
// no registry here serves. One instance per FirebaseApp holds the installed attestation provider and
// whether tokens refresh by themselves (the app's data-collection default, as the real client
// takes it); no token is ever asked for, since no App Check server can be had.
package com.google.firebase.appcheck;

import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAppCheck {
    private static final Map<String, FirebaseAppCheck> instances = new HashMap<>();

    private final FirebaseApp app;
    private AppCheckProvider provider;
    private boolean tokenAutoRefreshEnabled;

    private FirebaseAppCheck(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAppCheck getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAppCheck getInstance(FirebaseApp app) {
        FirebaseAppCheck instance = instances.get(app.getName());
        if (instance == null) {
            instance = new FirebaseAppCheck(app);
            instances.put(app.getName(), instance);
        }
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        installAppCheckProviderFactory(factory, app.isDataCollectionDefaultEnabled());
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory, boolean isTokenAutoRefreshEnabled) {
        provider = factory.create(app);
        tokenAutoRefreshEnabled = isTokenAutoRefreshEnabled;
    }

    public AppCheckProvider getProvider() {
        return provider;
    }

    public boolean isTokenAutoRefreshEnabled() {
        return tokenAutoRefreshEnabled;
    }
}

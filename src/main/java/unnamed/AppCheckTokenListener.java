/*
 * Forwards each App Check token change to the provider's registered callback, logging any error
 * first; the token is still passed on when an error is reported.
 */
package unnamed;

public final class AppCheckTokenListener implements TokenChangeListener {
    public final AppCheckTokenProvider tokenProvider;

    public AppCheckTokenListener(AppCheckTokenProvider provider) {
        this.tokenProvider = provider;
    }

    @Override
    public final void onTokenChanged(TokenResult tokenResult) {
        AppCheckTokenProvider provider = this.tokenProvider;
        // Holds the provider's monitor while reading and calling its listener; with no listener
        // set, the change is dropped.
        synchronized (provider) {
            if (tokenResult.error != null) {
                AppLogger.log(2, "FirebaseAppCheckTokenProvider", "Error getting App Check token; using placeholder token instead. Error: " + tokenResult.error);
            }
            TokenCallback listener = provider.listener;
            if (listener != null) {
                listener.onToken(tokenResult.token);
            }
        }
    }
}

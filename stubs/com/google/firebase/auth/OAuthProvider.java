// Stand-in for Firebase Authentication's OAuthProvider (firebase-auth is not served here): makes the
// credential for a sign-in with another identity provider, such as Apple, from its ID token.
package com.google.firebase.auth;

public class OAuthProvider {

    private OAuthProvider() {
    }

    public static CredentialBuilder newCredentialBuilder(String providerId) {
        return new CredentialBuilder(providerId);
    }

    public static class CredentialBuilder {
        private final String providerId;

        CredentialBuilder(String providerId) {
            this.providerId = providerId;
        }

        public CredentialBuilder setIdToken(String idToken) {
            return this;
        }

        public AuthCredential build() {
            return new AuthCredential() {
                @Override
                public String getProvider() {
                    return providerId;
                }
            };
        }
    }
}

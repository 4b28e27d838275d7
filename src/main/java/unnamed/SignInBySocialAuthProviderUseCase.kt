/*
 * Turns a social provider's ID token into a Firebase credential and signs in with the auth
 * instance from AuthManager. A Google token is passed as an ID token with no access token, and an
 * Apple token goes through the "apple.com" OAuth provider. Any other provider throws before
 * sign-in starts.
 */
package unnamed

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import kotlinx.coroutines.tasks.await

/** Signs in with the ID token a social account (Google or Apple) gave the app. */
class SignInBySocialAuthProviderUseCase(private val authManager: AuthManager) {

    suspend operator fun invoke(request: SignInRequest, token: String): FirebaseUser {
        val credential = when (request.provider) {
            AuthProvider.GOOGLE -> GoogleAuthProvider.getCredential(token, null)
            AuthProvider.APPLE -> OAuthProvider.newCredentialBuilder("apple.com").setIdToken(token).build()
            else -> throw IllegalArgumentException("${request.provider} is no social sign-in")
        }
        // await rethrows a failed task's error, and checkNotNull throws when the result has no
        // user.
        return checkNotNull(authManager.auth().signInWithCredential(credential).await().user)
    }
}

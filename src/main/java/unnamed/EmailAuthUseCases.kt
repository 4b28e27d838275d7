package unnamed

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.tasks.await

/** Signs in to the account made with this email and password. */
class SignInByEmailProviderUseCase(private val authManager: AuthManager) {
    suspend operator fun invoke(email: String, password: String): FirebaseUser =
        checkNotNull(authManager.auth().signInWithEmailAndPassword(email, password).await().user)
}

/** Makes an account with this email and password and signs in to it. */
class SignUpByEmailProviderUseCase(private val authManager: AuthManager) {
    suspend operator fun invoke(email: String, password: String): FirebaseUser =
        checkNotNull(authManager.auth().createUserWithEmailAndPassword(email, password).await().user)
}

/** Gives the signed-in user the name it is shown under. */
class UpdateDisplayNameUseCase(private val authManager: AuthManager) {
    suspend operator fun invoke(name: String) {
        checkNotNull(authManager.auth().currentUser).updateProfile(
            UserProfileChangeRequest.Builder().setDisplayName(name).build()
        ).await()
    }
}

/** Sends the message that lets the owner of this email set a new password. */
class RestoreEmailUseCase(private val authManager: AuthManager) {
    suspend operator fun invoke(email: String) {
        authManager.auth().sendPasswordResetEmail(email).await()
    }
}

package unnamed

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await

/** Gives a user who skips signing in an anonymous account, which can be linked later. */
class SignInAnonymouslyUseCase(private val authManager: AuthManager) {

    suspend operator fun invoke(): FirebaseUser =
        checkNotNull(authManager.auth().signInAnonymously().await().user)
}

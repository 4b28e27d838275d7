package unnamed

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import io.reactivex.rxjava3.core.Single
import project.entity.system.JourneyData

/**
 * Signs the user in with Firebase Authentication. Each sign-in answers whether the user has
 * already answered the onboarding quiz, so the screen can go on to home or to the quiz.
 */
class AuthManager(private val context: Context, private val journeyData: JourneyData) {

    /** Firebase Authentication, once Firebase is set up in this process. */
    fun auth(): FirebaseAuth {
        check(FirebaseApp.getApps(context).isNotEmpty()) { "Firebase is not set up, so nobody can sign in" }
        return FirebaseAuth.getInstance()
    }

    fun loginWithToken(token: String): Single<Boolean> = signIn { it.signInWithCustomToken(token) }

    fun signInWithGoogle(idToken: String): Single<Boolean> =
        signIn { it.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null)) }

    /** Finishes a sign-in that Firebase completed outside the app; a new account has no answers yet. */
    fun signInWithPendingState(isNewUser: Boolean): Single<Boolean> = Single.fromCallable {
        checkNotNull(auth().currentUser) { "The pending sign-in left nobody signed in" }
        !isNewUser && quizCompleted()
    }

    private fun signIn(start: (FirebaseAuth) -> Task<AuthResult>): Single<Boolean> =
        Single.create<AuthResult> { emitter ->
            start(auth())
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener { emitter.tryOnError(it) }
        }.map { quizCompleted() }

    private fun quizCompleted(): Boolean = !journeyData.isEmpty()
}

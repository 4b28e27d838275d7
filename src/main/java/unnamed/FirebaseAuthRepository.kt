/*
 * Wraps FirebaseAuth so callers get a shared flow of mapped user credentials, auth tasks whose
 * failures are mapped to the app's exceptions, and helpers that read or require the current user.
 * The flow combines credentials pushed by an auth-state listener with a second state flow before
 * passing them through the flow wrappers and sharing them in the app scope. A sign-in is finished
 * in a fixed order: await the task, call the backend token function, then map the user. The
 * backend call uses a second Functions instance when the first reports NOT_FOUND.
 */
package unnamed

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await as awaitTask

/**
 * Repository wrapping FirebaseAuth.
 */
class FirebaseAuthRepository(
    appScope: AppScopeProvider,
) : ApiClient {

    private val auth by lazy {
        FirebaseAuth.getInstance()
    }

    private val tokenApi by lazy {
        FirebaseFunctions.getInstance(FirebaseApp.getInstance())
    }

    /**
     * If building this instance throws, the error is logged and tokenApi is returned, so the
     * NOT_FOUND fallback in callFunction then retries the same instance.
     */
    private val fallbackApi by lazy {
        runCatching {
            FirebaseFunctions.getInstance(FirebaseApp.getInstance(), "europe-west1")
        }.onFailure { error ->
            Log.e(TAG, "Failed to create fallback Firebase Functions set via europe-west1", error)
        }.getOrDefault(tokenApi)
    }

    /**
     * Holds the latest credentials mapped from the auth listener; stays null until the listener
     * first fires.
     */
    private val firebaseFlow = MutableStateFlow<FirebaseCredentials?>(value = null)
    private val updaterFlow = MutableStateFlow<FirebaseCredentials?>(value = null)

    public val userStateFlow: Flow<FirebaseCredentials?> = run {
        // The cast throws ClassCastException for any other AppScopeProvider implementation.
        val scope = (appScope as DefaultAppScopeProvider).scope
        scope.launch {
            // The listener is added inside a launched coroutine and is not removed anywhere here.
            auth.addAuthStateListener { firebaseAuth ->
                firebaseFlow.value = FirebaseUserMapper.map(firebaseAuth.currentUser)
            }
        }
        val combined = combineLatest(firebaseFlow, updaterFlow)
        val transformed = TransformedFlow(combined, 3)
        val bound = BoundTransformFlow(transformed, this, 3)
        val handled = HandledFlow(bound, { _, _ -> }, 1)
        readOnly(shareInScope(handled, scope, SharingPolicy.DEFAULT))
    }

    public val userUpdates = TransformedFlow(userStateFlow, 2)

    // Awaits the task and maps failures, except cancellation, to the app's exceptions.
    public suspend fun <T> Task<T>.await(): T {
        return try {
            awaitTask()
        } catch (error: CancellationException) {
            // Cancellation is rethrown unchanged so coroutine cancellation is never turned into an
            // app error.
            throw error
        } catch (error: Exception) {
            throw ExceptionMappers.firebase.map(error)
        }
    }

    public suspend fun createToken(
        user: FirebaseUser,
    ) {
        try {
            callFunction(
                functionName = TOKEN_FUNCTION_NAME,
                params = mapOf(
                    FIELD_UID to user.uid,
                    FIELD_EMAIL to user.email.orEmpty(),
                    FIELD_NAME to user.displayName.orEmpty(),
                )
            )
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Any other failure signs the user out before rethrowing, so no user stays signed in
            // without a backend token.
            auth.signOut()
            throw TokenCreationException(error.message, 1)
        }
    }

    public suspend fun callFunction(
        functionName: String,
        params: Map<String, Any>,
    ) {
        // Falls back to the second Functions instance when the function is not found.
        try {
            // awaitTask is used here instead of the mapping await so that
            // FirebaseFunctionsException reaches the catch below unchanged.
            tokenApi.getHttpsCallable(functionName)
                .call(params)
                .awaitTask()
        } catch (error: FirebaseFunctionsException) {
            // Any code except NOT_FOUND is rethrown; errors from the fallback call propagate as
            // they are.
            if (error.code != FirebaseFunctionsException.Code.NOT_FOUND) {
                throw error
            }
            fallbackApi.getHttpsCallable(functionName)
                .call(params)
                .awaitTask()
        }
    }

    /**
     * Any exception from reading or mapping the user yields SignedOutCredentials instead of
     * propagating.
     */
    public val currentUser: FirebaseCredentials
        get() = runCatching { FirebaseUserMapper.map(auth.currentUser) }.getOrDefault(SignedOutCredentials)

    public fun requireCurrentUser(): FirebaseUser {
        // A null user and an exception while reading it both end in NoCurrentUserException.
        return runCatching { auth.currentUser }.getOrNull() ?: throw NoCurrentUserException()
    }

    /**
     * getIdToken(false) does not force a refresh; a null token result also throws
     * NoCurrentUserException.
     */
    override suspend fun getIdToken(): String =
        requireCurrentUser()
            .getIdToken(false)
            .await()
            ?.token
            ?: throw NoCurrentUserException()

    /**
     * Only SignedInCredentials yield a uid; every other credentials type gives null.
     */
    override fun getCurrentUid(): String? =
        when (val user = currentUser) {
            is SignedInCredentials -> user.uid
            else -> null
        }

    /**
     * Completes a sign in task, creates the backend token and returns the signed in user.
     */
    public suspend fun finishSignIn(task: Task<AuthResult>): FirebaseCredentials {
        // A successful task without a user throws before any backend call.
        val user = task.await().user ?: throw NoCurrentUserException()
        // If token creation fails, the user has already been signed out and TokenCreationException
        // propagates, so no credentials are returned.
        createToken(user)
        return FirebaseUserMapper.map(user)
    }

    /**
     * Links the given credentials to the current user.
     */
    public suspend fun signIn(credentials: LoginCredentials) {
        // Links onto the existing user instead of starting a new sign-in, so a signed-in user is
        // required.
        val currentUser = requireCurrentUser()
        currentUser
            .linkWithCredential(toAuthCredential(credentials))
            .await()
    }

    public suspend fun updateDisplayName(
        displayName: String,
    ) {
        val currentUser = requireCurrentUser()
        val request = UserProfileChangeRequest.Builder()
            .setDisplayName(displayName)
            .build()
        currentUser.updateProfile(request).await()
    }

    public companion object {
        private const val TAG = "FirebaseAuthRepository"

        private const val TOKEN_FUNCTION_NAME = "create-token-4"

        private const val FIELD_UID = "uid"
        private const val FIELD_EMAIL = "email"
        private const val FIELD_NAME = "name"

        @JvmStatic
        public fun toAuthCredential(credentials: LoginCredentials): AuthCredential =
            when (loginCredentialsTypeIndex(credentials)) {
                0 -> {
                    val emailCredentials = credentials as EmailLoginCredentials
                    EmailAuthProvider.getCredential(emailCredentials.email, emailCredentials.password)
                }
                1 -> evf.p((credentials as TokenLoginCredentials).token)
                2 -> {
                    val pairCredentials = credentials as TokenPairLoginCredentials
                    e8g.w(pairCredentials.token, pairCredentials.secret)
                }
                else -> throw NoWhenBranchMatchedException()
            }
    }

}

/*
 * Implements AuthRepository by delegating to a Firebase wrapper, a remote token source and a
 * key-value store, and holds no state of its own beyond these. The token and sign-in calls map
 * each remote result case onto the same-named repository result. The password-reset and
 * email-verification calls instead build a Firebase task and suspend on the wrapper's await.
 */
package unnamed

class AuthRepositoryImpl(
    private val auth: FirebaseAuthWrapper,
    private val remoteSource: SynchronizeTokenRemoteSource,
    private val userStore: KeyValueStore,
) : AuthRepository {

    override val currentUser: AuthResult?
        get() = auth.fetchCurrentUser()

    override suspend fun sendVerificationEmail(): EmailVerificationResult {
        // With no stored token this returns MissingToken straight away and makes no remote call.
        val token = userStore.getToken() ?: return EmailVerificationResult.MissingToken
        // The when is an expression with no else branch, so a new TokenCheckResult case must be
        // mapped here before this compiles.
        return when (val out = remoteSource.checkToken(token)) {
            is TokenCheckResult.Success -> EmailVerificationResult.Success(out.token)
            TokenCheckResult.Unauthorized -> EmailVerificationResult.Unauthorized
            TokenCheckResult.NetworkError -> EmailVerificationResult.NetworkError
            TokenCheckResult.UnknownError -> EmailVerificationResult.UnknownError
        }
    }

    override suspend fun verifyEmailCode(code: String): Any? {
        // The action code and a fixed context string go straight to the remote source, and its
        // result is returned untyped.
        return remoteSource.applyActionCode(code, "verifying email")
    }

    @Throws(AuthException::class, AuthTaskException::class)
    override suspend fun sendPasswordReset(email: String): Any? {
        val task = auth.firebaseAuth().f(email)
        // Awaiting through the wrapper can surface the declared AuthException or AuthTaskException
        // to the caller.
        return auth.await(task)
    }

    @Throws(AuthException::class, AuthTaskException::class)
    override suspend fun sendEmailVerification(): Any? {
        val task = auth.firebaseAuth().signInAnonymously()
        return auth.await(task)
    }

    override suspend fun signIn(
        email: String,
        password: String,
    ): SignInResult {
        // This maps each remote case one to one, so a failure reaches the caller as a result value
        // rather than an exception.
        return when (val out = remoteSource.signIn(email, password)) {
            is SignInRemoteResult.Success -> SignInResult.Success(out.token)
            SignInRemoteResult.InvalidCredentials -> SignInResult.InvalidCredentials
            SignInRemoteResult.NetworkError -> SignInResult.NetworkError
        }
    }
}

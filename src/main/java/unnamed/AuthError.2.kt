package unnamed

/**
 * Failure for one auth provider; message may be null.
 */
data class AuthError(
  val authProvider: AuthProvider,
  val message: String?,
)

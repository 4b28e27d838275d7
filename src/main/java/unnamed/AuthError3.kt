/*
 * Pairs an auth provider with an optional message; toString prints both.
 */
package unnamed

internal data class AuthError3(
    val authProvider: AuthProvider,
    val message: String?,
) {

    override fun toString(): String = "AuthError(authProvider=$authProvider, message=$message)"
}

/*
 * Pairs an auth provider with its optional error message.
 */
package unnamed

data class AuthError(val authProvider: AuthProvider, val message: String?)

/*
 * Sealed set of authentication errors, so a `when` over AuthException can be exhaustive;
 * Unauthorized fixes its message to a constant, while every other case takes its message from the
 * caller.
 */
package project.auth

sealed class AuthException : Exception() {
    class Unauthorized : AuthException() {
        override val message: String = "Unauthorized"
    }

    class InvalidUser(override val message: String) : AuthException()
    class InvalidCredentials(override val message: String) : AuthException()
    class Unknown(override val message: String) : AuthException()
    class UserCollision(override val message: String) : AuthException()
    class RecentLoginRequired(override val message: String) : AuthException()
    class WeakPassword(override val message: String) : AuthException()
}

/*
 * Sealed hierarchy of authentication failures in which each subclass holds no state and only
 * overrides message with an empty string.
 */
package domain.auth.exception

/**
 * Because the class is sealed, a when over an AuthException can cover all seven subclasses without
 * an else branch.
 */
sealed class AuthException : Exception() {
    class WeakPassword : AuthException() {
        override val message = ""
    }

    class InvalidCredentials : AuthException() {
        override val message = ""
    }

    class UserCollision : AuthException() {
        override val message =
            ""
    }

    class RecentLoginRequired : AuthException() {
        override val message =
            ""
    }

    class InvalidUser : AuthException() {
        override val message = ""
    }

    class Unauthorized : AuthException() {
        override val message = ""
    }

    class Unknown : AuthException() {
        override val message = ""
    }
}

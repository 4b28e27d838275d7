/*
 * Closed set of authentication failures, so a when expression can match every subtype
 * exhaustively; each subtype exposes its detail text as the exception message.
 */
package service.auth

sealed class AuthException : Exception() {

    class InvalidCredentials(private val detail: String = "") : AuthException() {
        override val message = detail
    }

    /**
     * Unlike its siblings it takes no detail, so its message is always empty.
     */
    class Unauthorized : AuthException() {
        private val detail = ""
        override val message = detail
    }

    class UserCollision(private val detail: String = "") : AuthException() {
        override val message = detail
    }

    class WeakPassword(private val detail: String = "") : AuthException() {
        override val message = detail
    }

    class InvalidUser(private val detail: String = "") : AuthException() {
        override val message = detail
    }

    class RecentLoginRequired(private val detail: String = "") : AuthException() {
        override val message = detail
    }

    class Unknown(private val detail: String = "") : AuthException() {
        override val message = detail
    }

}

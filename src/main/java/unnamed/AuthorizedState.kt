/*
 * Holds the session of an authorized auth state; two instances are equal, and hash alike, only
 * when their sessions are equal.
 */
package unnamed

internal class AuthorizedState(val session: FlagHolder2) : AuthState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizedState) return false

        return session == other.session
    }

    override fun hashCode(): Int {
        return session.hashCode()
    }

    override fun toString(): String {
        return "Authorized(session=$session)"
    }
}

package unnamed

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in account of this install. Sign-in, re-authentication and a fresh token each tell
 * the store, which then reads the account again.
 */
interface SessionStore {

    /** The current account, null while nobody is signed in. */
    val state: StateFlow<FirebaseUser?>

    val updates: StateFlow<FirebaseUser?>
        get() = state

    fun account(): FirebaseUser? = state.value

    /** The id the customer-support and messaging tools know the user by. */
    fun customerUserId(): String? = account()?.uid

    fun update()

    fun refresh() = update()

    fun onReauthenticated() = update()
}

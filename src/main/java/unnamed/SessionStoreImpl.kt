package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The screens of another version name the session store so. */
typealias DefaultSessionStore = SessionStoreImpl

/**
 * The session counters live in the "app_session" file that SessionTracker keeps; the account is
 * Firebase Authentication's current user, when Firebase is set up in the process.
 */
class SessionStoreImpl(context: Context) : SessionStore {

    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences("app_session", Context.MODE_PRIVATE)

    private val auth: FirebaseAuth? =
        if (FirebaseApp.getApps(context).isEmpty()) null else FirebaseAuth.getInstance()

    private val account = MutableStateFlow(auth?.currentUser)

    override val state: StateFlow<FirebaseUser?> = account

    init {
        auth?.addAuthStateListener { account.value = it.currentUser }
    }

    override fun update() {
        account.value = auth?.currentUser
    }

    /** A user who has opened the main screen more than once. */
    fun isReturningUser(): Boolean = prefs.getInt("count_main_screen", 0) >= 2
}

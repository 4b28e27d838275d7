/*
 * Lifecycle observer that, when its owner is created, registers a Google sign-in activity-result
 * contract and stores the returned launcher in state.launcher. Results are handled by a
 * GoogleAuthCallback that shares that state. The remaining callbacks only forward to the defaults.
 */
package platform.social_auth.google

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import unnamed.GoogleAuthCallback
import unnamed.GoogleAuthState
import unnamed.GoogleSignInContract

class GoogleAuthProviderInit1(
    val state: GoogleAuthState,
    val launcher: ActivityResultRegistry
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The registry drops this registration on the owner's ON_DESTROY and rejects registration
        // after STARTED, so onCreate is the point where it works. The random UUID suffix keeps
        // keys distinct across instances.
        state.launcher =
            launcher.register(
                GoogleAuthProviderInit1::class.java.name + UUID.randomUUID(),
                owner,
                GoogleSignInContract(),
                GoogleAuthCallback(state)
            )
    }
}

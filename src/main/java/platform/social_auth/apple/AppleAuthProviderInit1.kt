/*
 * Lifecycle observer that, when its owner is created, registers an Apple sign-in activity-result
 * contract with the given registry and stores the returned launcher in state.launcher. The
 * contract is built from state.signInConfig, and results go to an AppleAuthCallback holding the
 * same state. The other lifecycle callbacks only forward to the defaults.
 */
package platform.social_auth.apple

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import unnamed.AppleAuthCallback
import unnamed.AppleAuthState
import unnamed.AppleSignInContract

class AppleAuthProviderInit1(
    val state: AppleAuthState,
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
        // The registry requires registration before the owner reaches STARTED and unregisters on
        // its ON_DESTROY, which is why this runs in onCreate; the random UUID suffix keeps the key
        // unique per registration.
        state.launcher =
            launcher.register(
                AppleAuthProviderInit1::class.java.name + UUID.randomUUID(),
                owner,
                AppleSignInContract(state.signInConfig),
                AppleAuthCallback(state, 26)
            )
    }
}

/*
 * Lifecycle observer that, when its owner is created, registers a Facebook activity-result
 * contract with the given registry and keeps the returned launcher in state.launcher. The other
 * lifecycle callbacks only forward to the defaults.
 */
package platform.social_auth.facebook

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import unnamed.FacebookAuthState
import unnamed.FacebookContract
import unnamed.FacebookResultCallback

class FacebookAuthProviderInit1(
    val state: FacebookAuthState,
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
        // state.session and state.config are read once here, so the contract holds their values
        // from creation time. Registering in onCreate meets the registry's rule of registering
        // before STARTED, and the UUID suffix makes each key unique.
        state.launcher =
            launcher.register(
                FacebookAuthProviderInit1::class.java.name + UUID.randomUUID(),
                owner,
                FacebookContract(state.session.value, state.config.value, null),
                FacebookResultCallback(11)
            )
    }
}

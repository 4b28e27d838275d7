package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Initializes the holder, then runs the collecting block for the given variant each time
// its lifecycle reaches STARTED.
suspend fun ViewLifecycleHolder.collectWhileStarted(
  flow: Flow<*>,
  collector: InstallmentTrialOnboardingFragment,
  variant: Byte,
) {
  initialize()
  // repeatOnLifecycle suspends until the lifecycle is destroyed, cancelling the block below
  // STARTED and restarting it on each return.
  lifecycleRegistry.repeatOnLifecycle(
    Lifecycle.State.STARTED,
    StateCollectingLambda(flow, null, collector, variant),
  )
}

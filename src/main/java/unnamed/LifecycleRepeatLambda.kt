package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Hands [flow] to [observer] every time [lifecycleOwner] reaches the started state;
 * [variant] selects which of the two collecting blocks runs.
 */
internal class LifecycleRepeatLambda(
   private val lifecycleOwner: LifecycleOwner,
   private val flow: Flow<Any?>,
   private val observer: FlowObserver,
   private val variant: Int,
) {
   suspend operator fun invoke() {
      // Collection is cancelled whenever the owner drops below STARTED and restarted on each
      // return; this call suspends until the lifecycle is destroyed.
      lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
         observer.collect(flow, variant)
      }
   }
}

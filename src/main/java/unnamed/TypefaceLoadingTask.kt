package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects a flow into the screen while the owner's lifecycle is at least started.
 */
public class TypefaceLoadingTask(
  private val owner: LifecycleOwner2,
  private val flow: Flow<Any?>,
  private val screen: BookRateSimpleFragment,
  private val variant: Byte
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val lifecycle = owner.lifecycle
    val block = FlowCollectBlock(flow, null, screen, variant)
    // Runs the block each time the lifecycle reaches STARTED and cancels it when it drops below.
    // Suspends until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
  }
}

/*
 * Runs a TextFlowStep for the flow, view and variant each time the owner reaches STARTED,
 * cancelling it when the lifecycle falls below that state; collect suspends until the lifecycle is
 * destroyed.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class TextFlowCollector(
  private val owner: LifecycleOwner,
  private val flow: Flow<*>,
  private val view: TextView,
  private val variant: Byte,
) {
  suspend fun collect() {
    val step = TextFlowStep(flow, view, variant)
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
      step.run()
    }
  }
}

/*
 * Collects observable into a StateCollector that wraps the sink with mode.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal suspend fun collectingCoroutine(
  observable: Flow<Any?>,
  collector: StateSink,
  mode: Byte
) {
  observable.collect(
    StateCollector(
      collector,
      mode
    )
  )
}

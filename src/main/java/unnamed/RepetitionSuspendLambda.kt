/*
 * A suspend function object whose action is picked by the kind byte. Kinds 0, 1, 2 and 4 each make
 * one call on host.controller. Kind 3 collects a flow built from host state into a
 * HostStateCollector. Any other value goes to runUntilCancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RepetitionSuspendLambda(private val host : ControllerHost, private val kind : Byte) : suspend (CoroutineScope) -> Unit
{
  override suspend fun invoke(scope : CoroutineScope)
  {
    when (kind.toInt())
    {
      0    ->
        {
          host.controller.setEnabled(true)
        }
      1    ->
        {
          host.controller.load()
        }
      2    ->
        {
          host.controller.setPaused(false)
        }
      3    ->
        {
          val source = ue5.e(nze.E(HostStateReader(host, 7)), 1)
          WrappedFlow(source, 6).collect(HostStateCollector(host, 24))
        }
      4    ->
        {
          host.controller.sync()
        }
      else ->
        {
          // Never returns; suspends until cancelled.
          runUntilCancelled(host, HostTask(host, null, 12))
        }
    }
  }
}

/*
 * Acts as a coroutine body that, on its first resume, wraps source and collector in a
 * FlowCollectLambda and passes it to repeatOnLifecycle with the owner's registry, suspending
 * there. When it is resumed later with started set, it only rethrows a failed result and finishes
 * with Unit.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Coroutine body that collects [source] into [collector] while [owner] is at least STARTED.
 */
class TaskLaunchLambda(
   private val owner: ViewLifecycleHolder,
   private val source: Flow<Any?>,
   completion: CoroutineContinuation?,
   private val collector: InAppPaywallScreen,
   private val variant: Byte
) : CoroutineLambda(2, completion), Function2<Any?, Any?, Any?> {
   /**
    * Marks that repeatOnLifecycle has already been entered, so resuming after a suspension does
    * not start a second collection.
    */
   var started: Boolean = false

   override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
      // Any non-zero variant becomes 1; for example, 5 becomes 1 and 0 stays 0.
      val nextVariant: Byte = if (variant.toInt() == 0) 0 else 1
      return TaskLaunchLambda(owner, source, completion, collector, nextVariant)
   }

   override fun invoke(scope: Any?, completion: Any?): Any? {
      // Each invoke builds a fresh instance through create, so every start has its own started
      // flag.
      return (create(scope as CoroutineScopeHandle, completion as CoroutineContinuation) as TaskLaunchLambda).invokeSuspend(Unit)
   }

   override fun invokeSuspend(result: Any?): Any? {
      val suspended = SuspendMarker.COROUTINE_SUSPENDED
      if (started) {
         CommonUtils.throwOnFailure(result)
      } else {
         CommonUtils.throwOnFailure(result)
         owner.ensureInitialized()
         val lifecycle = owner.registry
         val collectVariant: Byte = if (variant.toInt() == 0) 0 else 1
         val block = FlowCollectLambda(source, null, collector, collectVariant)
         // Set before the call because, if repeatOnLifecycle suspends, the next invokeSuspend
         // relies on this flag to take the resume branch.
         started = true
         if (LifecycleUtils.repeatOnLifecycle(lifecycle, LifecycleState.STARTED, block, this) == suspended) {
            return suspended
         }
      }
      return Unit
   }
}

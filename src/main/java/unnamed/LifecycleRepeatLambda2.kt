/*
 * A suspend block that, on its first run, initializes the owner and then repeats a
 * CollectorCoroutine over the flow whenever the owner's lifecycle reaches STARTED.
 */
package unnamed

class LifecycleRepeatLambda2(
    val owner: FragmentViewOwner,
    val flow: ValueFlow,
    completion: ContinuationRef?,
    val fragment: B2bSsoLoginFragment,
    val id: Byte,
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    // Set once the repeat call has been started.
    var started = false

    override fun create(value: Any?, completion: ContinuationRef?): ContinuationRef =
        LifecycleRepeatLambda2(owner, flow, completion, fragment, id)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as ScopeRef, completion as ContinuationRef) as LifecycleRepeatLambda2).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        if (started) {
            KtHelpers.throwOnFailure(result)
        } else {
            KtHelpers.throwOnFailure(result)
            owner.initialize()
            val lifecycle = owner.lifecycleRegistry
            val block = CollectorCoroutine(flow, null, fragment, id)
            // Set before the call, so that when the suspended call resumes this block, the started
            // branch only rethrows a failed result and returns Unit instead of starting a second
            // repeat.
            started = true
            if (LifecycleRepeater.repeatOnLifecycle(lifecycle, LifecycleStage.STARTED, block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}

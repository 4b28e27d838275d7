/*
 * A suspend block that initializes the owner first, then passes its lifecycle, the STARTED state
 * and a CollectWhileStarted built from flow, source and stage to repeatOnLifecycle.
 */
package unnamed

class RepeatOnLifecycleBlock3(
    private val owner: LifecycleOwner2,
    private val flow: CollectedFlow,
    private val source: CancelSubscriptionStoriesFragment,
    private val stage: Byte,
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        owner.initialize()
        val lifecycle = owner.lifecycle
        repeatOnLifecycle(lifecycle, LifecycleState.STARTED, CollectWhileStarted(flow, null, source, stage))
    }
}

/*
 * Picks owner.warmupLoader or owner.loadState by a flag fixed at construction; the warm-up branch
 * returns Unit, the other awaitLoad's result.
 */
package unnamed

// runs either the warm-up path or the load-state path of the owner
class CoroutineLoader(
    private val owner: LoaderOwner,
    val useWarmupPath: Boolean
) {
    suspend fun load(): Any? {
        return when (useWarmupPath) {
            true -> {
                runWarmup(owner.warmupLoader, CapturingSuspendLambda(owner, null, 21))
                Unit
            }
            false -> awaitLoad(owner.loadState, PlainSuspendLambda(2, null, 1))
        }
    }
}

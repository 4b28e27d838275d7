/*
 * Adapts a SuspendTask4 into a suspending function of LaunchScope, so one call site can run
 * different actions by variant.
 */
package unnamed

// Runs one of the source's suspending actions, chosen by variant.
class ShadowSuspendLambda(
    private val source: SuspendTask4,
    private val variant: Byte,
) : suspend (LaunchScope) -> Unit {
    /**
     * Variants 1 and 3 refresh, 2 and 5 sync, and 4 and 6 update. Variant 0 and any other value
     * load. The scope argument is not used.
     */
    override suspend fun invoke(scope: LaunchScope) {
        when (variant) {
            0.toByte() -> source.load()
            1.toByte() -> source.refresh()
            2.toByte() -> source.sync()
            3.toByte() -> source.refresh()
            4.toByte() -> source.update()
            5.toByte() -> source.sync()
            6.toByte() -> source.update()
            else -> source.load()
        }
    }
}

/*
 * In mode 0, returns DisplayUtils.awaitFirst over the analytics tracker's updates; any other mode
 * refreshes the dependencies and returns Unit.
 */
package unnamed

class OwnerSuspendLambda(
    private val owner: LaunchViewModel,
    private val mode: Byte,
) : SuspendFunctionLambda(2) {

    override suspend fun invokeSuspend(): Any? {
        return when (mode.toInt()) {
            0 -> DisplayUtils.awaitFirst((owner.analytics as AnalyticsTracker).updates())
            else -> Unit.also {
                (owner.dependencies as DependenciesImpl).refresh()
            }
        }
    }
}

package unnamed

/**
 * Scrolls the list back to its first item when it has any rows.
 */
class ScrollToTopEffect(
    private val items: List<*>,
    private val hasExtraItem: Boolean,
    private val listState: ListScrollState
) {

    suspend operator fun invoke() {
        val extraItems = if (hasExtraItem) 1 else 0
        // The extra row counts as an item. An empty list with the extra row still scrolls, and a
        // fully empty list never does.
        if (items.size + extraItems > 0) {
            listState.scrollToItem(0, 0)
        }
    }
}

class ExclusiveTask(
    private val runner: TaskRunner,
    private val action: (TaskRunner) -> Unit,
    private val exclusive: Boolean
) {

    suspend operator fun invoke(): Any? {
        // The result is whatever the runner returns, and the action receives that same runner.
        return runner.execute(exclusive) { action(runner) }
    }
}

/**
 * Sends the user and device identifiers to analytics; a missing identifier is sent as an empty string.
 */
class IdentifierUpdater(
    private val updateUserId: Boolean,
    private val analyticsProvider: AnalyticsProvider,
    private val identifiers: UserIdentifiers,
    private val updateDeviceId: Boolean
) {

    suspend operator fun invoke() {
        val analytics = analyticsProvider.analytics
        // The flags are independent. With both false, nothing is sent.
        if (updateUserId) {
            analytics.client.setUserProperty("user_id", identifiers.userId ?: "")
        }
        if (updateDeviceId) {
            analytics.client.setUserProperty("device_id", identifiers.deviceId ?: "")
        }
    }
}

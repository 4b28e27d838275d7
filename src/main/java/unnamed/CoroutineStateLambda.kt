/*
 * Dispatches on a variant byte to one suspend action against an AccessRepository2: running an
 * analytics task, refreshing the time source, awaiting on valueState, or recording that the AI
 * chat was used.
 */
package unnamed

/** Runs the suspend block chosen by [variant] against [owner]; only variant 2 yields a value. */
suspend fun CoroutineStateLambda(variant: Byte, owner: AccessRepository2): Any? {
    when (variant.toInt()) {
        0 -> {
            val analytics = owner.analytics as DefaultAnalytics
            runInScope(SuspendTaskLambda(analytics, null, 10))
        }
        1 -> {
            val timeSource = owner.timeSource as EntryDiscoverer
            timeSource.refresh()
        }
        2 -> {
            val valueState = owner.valueState
            return awaitFirst(valueState, ValuePredicateLambda(2, null))
        }
        else -> {
            val settings = owner.settings as AppPreferences
            settings.setHasInteractedAiChat(true)
        }
    }
    // Every variant other than 2 falls through to here and returns Unit.
    return Unit
}

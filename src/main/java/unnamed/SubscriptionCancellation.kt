package unnamed

/** Ends a held subscription. */
object SubscriptionCancellation {

    @JvmStatic
    fun cancel(handle: SubscriptionHandle) = handle.dispose()
}

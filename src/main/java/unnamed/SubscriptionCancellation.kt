package unnamed

import io.reactivex.rxjava3.disposables.Disposable

/** Ends a held subscription. */
object SubscriptionCancellation {

    @JvmStatic
    fun cancel(handle: Disposable) = handle.dispose()
}

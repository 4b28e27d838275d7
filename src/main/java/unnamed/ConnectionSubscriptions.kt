package unnamed

import com.android.billingclient.api.BillingClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Holds a billing connection until the returned handle is cancelled. */
object ConnectionSubscriptions {

    @JvmStatic
    fun subscribe(connection: Single<BillingClient>, handlers: ConnectionHandlers): Disposable =
        connection.subscribe(handlers.onConnected, handlers.onError)
}

/*
 * Observer that works with the billing connection while its owner is started. On ON_START it
 * subscribes to the repository's connection four times: it queries "subs" and "inapp" product
 * details, syncs purchases, and holds one plain connection subscription. On ON_STOP it cancels
 * only that held subscription.
 */
package project.billing.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.BillingManager
import unnamed.BillingRepository
import unnamed.ConnectionHandlers
import unnamed.ConnectionSubscriptions
import unnamed.SubscriptionCancellation

class BillingConnectionManager(private val connectable: BillingManager) : LifecycleObserver {

    private var subscription: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun connect() {
        val repository = connectable as BillingRepository

        // On success, active subscriptions are updated first and then the SKU details. Errors go
        // to onSubsQueryError; the inapp query below mirrors this with its own handlers.
        BillingRepository.queryProductDetails(
            repository.connection.subscribeOn(repository.scheduler),
            repository.subsProductIds,
            "subs"
        )
            .doOnSuccess { repository.updateActiveSubscriptions(it) }
            .map { repository.updateSubsSkuDetails(it) }
            .subscribe({ }, { repository.onSubsQueryError(it) })

        BillingRepository.queryProductDetails(
            repository.connection.subscribeOn(repository.scheduler),
            repository.inappProductIds,
            "inapp"
        )
            .doOnSuccess { repository.updateActiveInApp(it) }
            .map { repository.updateInAppSkuDetails(it) }
            .subscribe({ }, { repository.onInappQueryError(it) })

        // onErrorComplete turns a failed purchase sync into a plain completion, so a sync error
        // reaches no handler.
        repository.connection
            .subscribeOn(repository.scheduler)
            .flatMapCompletable { repository.syncPurchases(it) }
            .onErrorComplete()
            .subscribe()

        // Only this Disposable is kept, and a later ON_START replaces it with a new one.
        subscription = ConnectionSubscriptions.subscribe(repository.connection, ConnectionHandlers.DEFAULT)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun disconnect() {
        // If ON_STOP comes before any ON_START, nothing happens.
        subscription?.let { SubscriptionCancellation.cancel(it) }
    }
}

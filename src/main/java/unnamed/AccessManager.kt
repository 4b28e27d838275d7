package unnamed

import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import project.entity.system.PurchaseInfo
import project.entity.system.Subscriptions
import project.entity.user.SubscriptionStatus

/**
 * Whether the user may use the premium content. Access comes from an active subscription: one the
 * backend reports, or one the store reports as bought on this device. One-time products give no
 * access.
 */
class AccessManager(
    private val subscriptionRepository: SubscriptionRepository,
    private val billingManager: BillingManager,
    products: Subscriptions
) {

    private val subscriptionIds = products.allActiveSubscriptions().toSet()

    private val purchases: Observable<List<PurchaseInfo>> = billingManager.purchases().startWithItem(emptyList())

    /** The store's last report, for the answers that cannot wait. */
    @Volatile
    private var owned: List<PurchaseInfo> = emptyList()

    init {
        billingManager.purchases().subscribe { owned = it }
    }

    private fun activePurchase(owned: List<PurchaseInfo>): PurchaseInfo? =
        owned.filter { it.sku in subscriptionIds && it.state == Purchase.PurchaseState.PURCHASED }
            .maxByOrNull { it.purchaseTime }

    private fun withPurchases(status: SubscriptionStatus, owned: List<PurchaseInfo>): SubscriptionStatus {
        val bought = activePurchase(owned) ?: return status
        return status.copy(isActive = true, isAutoRenewing = status.isAutoRenewing || bought.isAutoRenewing)
    }

    /** The subscription status with the store's purchases taken in. */
    fun subscriptionStatus(): Observable<SubscriptionStatus> =
        Observable.combineLatest(subscriptionRepository.observeStatus(), purchases, ::withPurchases).distinctUntilChanged()

    fun observeAccess(): Observable<Boolean> = subscriptionStatus().map { it.isActive }.distinctUntilChanged()

    fun hasAccess(): Boolean = currentAccess().isActive

    fun currentAccess(): SubscriptionStatus =
        withPurchases(subscriptionRepository.currentStatus(), owned)

    fun hasNotAccess(): Observable<Boolean> = observeAccess().map { !it }

    fun access(): Flowable<Boolean> = observeAccess().toFlowable(BackpressureStrategy.LATEST)

    /** The store's latest subscription purchase, once it reports one. */
    fun getLatestPurchase(): Maybe<PurchaseInfo> =
        billingManager.purchases().firstElement().flatMap { owned -> activePurchase(owned)?.let { Maybe.just(it) } ?: Maybe.empty() }

    fun observeStatus(): Observable<SubscriptionStatus> = subscriptionStatus()

    fun getStatus(): Observable<SubscriptionStatus> = subscriptionStatus()

    fun statusUpdates(): Observable<SubscriptionStatus> = subscriptionStatus()

    fun getAccessUpdates(): Observable<SubscriptionStatus> = subscriptionStatus()

    fun accessUpdates(): Observable<SubscriptionStatus> = subscriptionStatus()

    fun subscription(): Observable<SubscriptionStatus> = subscriptionStatus()

    fun subscriptionState(): Observable<SubscriptionStatus> = subscriptionStatus()
}

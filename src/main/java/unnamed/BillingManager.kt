package unnamed

import com.android.billingclient.api.BillingClient.BillingResponseCode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import project.billing.entities.Inapp
import project.billing.entities.Subscription
import project.billing.entities.SubscriptionState
import project.entity.system.PurchaseInfo

/**
 * The store's products and the user's purchases. Products and purchases come from the store only;
 * with no store to answer, product requests fail and the purchase list stays empty, so the user
 * stays unpaid.
 *
 * The paywalls of the app's versions ask for the same streams under several names; each of those
 * names below hands on to one of the first members.
 */
interface BillingManager {

    /** The subscriptions with these ids that the store offers, in the store's order. */
    fun subscriptions(vararg skus: String): Single<List<Subscription>>

    /** The one-time products with these ids that the store offers. */
    fun inapps(vararg skus: String): Single<List<Inapp>>

    /** The purchases the user owns, each time the store reports them; nothing before its first report. */
    fun purchases(): Observable<List<PurchaseInfo>>

    /** The store's response code of each connection attempt and each purchase flow. */
    fun responseCodes(): Observable<Int>

    /** True from the start of a purchase flow until the store reports its outcome. */
    fun purchaseInProgress(): Observable<Boolean>

    /** Whether the store connection is up; false until it is. */
    fun connectionState(): Observable<Boolean>

    /** Opens the store's purchase screen for sku, replacing the subscription oldSku if given. */
    fun purchase(sku: String, oldSku: String?)

    /** Acknowledges the purchase with the store at once; the result tells when it is done. */
    fun acknowledge(purchase: PurchaseInfo): Single<PurchaseInfo>

    /** Consumes a one-time purchase with the store at once, so it can be bought again. */
    fun consume(purchase: PurchaseInfo): Single<PurchaseInfo>

    /** Reads the owned purchases from the store again. */
    fun syncPurchases(): Completable

    /** Asks for the owned purchases again, for a screen's restore button. */
    fun restorePurchases()

    /** One value for each restorePurchases call. */
    fun restoreRequests(): Observable<Unit>

    fun getSubscriptions(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun querySubscriptions(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun loadSubscriptions(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun loadSubscription(sku: String): Single<List<Subscription>> = subscriptions(sku)

    fun observeSubscriptions(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun requestSkuDetails(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun productDetails(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun productsDetails(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun skuDetails(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun getOptions(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun subscription(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun products(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    /** The store's products with these ids, subscriptions and one-time products alike. */
    fun getProducts(vararg skus: String): Single<List<Product>> =
        Single.zip(subscriptions(*skus), inapps(*skus)) { subs, inapp -> (subs + inapp).map(Product::of) }

    fun fetchProducts(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun fetchSubscriptions(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun loadProducts(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun queryProducts(vararg skus: String): Single<List<Subscription>> = subscriptions(*skus)

    fun fetchProductPair(first: String, second: String): Single<List<Subscription>> = subscriptions(first, second)

    fun getProductPair(first: String, second: String): Single<List<Subscription>> = subscriptions(first, second)

    fun subscriptionPair(first: String, second: String): Single<List<Subscription>> = subscriptions(first, second)

    fun queryInapps(vararg skus: String): Single<List<Inapp>> = inapps(*skus)

    fun fetchInapps(vararg skus: String): Single<List<Inapp>> = inapps(*skus)

    fun sku(vararg skus: String): Single<List<Inapp>> = inapps(*skus)

    fun observePurchases(): Observable<List<PurchaseInfo>> = purchases()

    fun getPurchases(): Observable<List<PurchaseInfo>> = purchases()

    fun purchaseUpdates(): Observable<List<PurchaseInfo>> = purchases()

    fun purchaseHistory(): Observable<List<PurchaseInfo>> = purchases()

    fun actualSubscriptions(): Observable<List<PurchaseInfo>> = purchases()

    fun restoredPurchases(): Observable<List<PurchaseInfo>> = purchases()

    fun ownedProducts(): Observable<List<PurchaseInfo>> = purchases()

    fun observeActive(): Observable<List<PurchaseInfo>> = purchases()

    /** The latest auto-renewing purchase, if the user has one. */
    fun currentSubscription(): Maybe<PurchaseInfo> =
        purchases().firstElement().flatMap { owned ->
            owned.filter { it.isAutoRenewing }.maxByOrNull { it.purchaseTime }
                ?.let { Maybe.just(it) } ?: Maybe.empty()
        }

    /** Whether the user holds a purchase, with the latest one. */
    fun subscriptionState(): Observable<SubscriptionState> =
        purchases().map { owned ->
            val latest = owned.maxByOrNull { it.purchaseTime }
            SubscriptionState(latest, latest != null)
        }

    fun observeSubscriptionState(): Observable<SubscriptionState> = subscriptionState()

    fun getPurchasesCount(): Observable<Int> = purchases().map { it.size }

    fun countSubscriptions(): Observable<Int> = getPurchasesCount()

    fun getCount(): Observable<Int> = getPurchasesCount()

    /** The store lets a user try a subscription for free only before any purchase. */
    fun trialAvailable(): Observable<Boolean> = purchases().map { it.isEmpty() }

    fun billingEvents(): Observable<Int> = responseCodes()

    fun observeBillingEvents(): Observable<Int> = responseCodes()

    fun getBillingEvents(): Observable<Int> = responseCodes()

    fun billingUpdates(): Observable<Int> = responseCodes()

    fun purchaseEvents(): Observable<Int> = responseCodes()

    fun statusCodes(): Observable<Int> = responseCodes()

    fun codeUpdates(): Observable<Int> = responseCodes()

    fun billingResponses(): Observable<Int> = responseCodes()

    /** Codes of failures; a purchase the user cancelled is no failure. */
    fun purchaseErrors(): Observable<Int> =
        responseCodes().filter { it != BillingResponseCode.OK && it != BillingResponseCode.USER_CANCELED }

    fun observeErrors(): Observable<Int> = purchaseErrors()

    fun observePurchaseErrors(): Observable<Int> = purchaseErrors()

    fun billingErrors(): Observable<Int> = purchaseErrors()

    fun errorCodes(): Observable<Int> = purchaseErrors()

    fun purchaseFailures(): Observable<Int> = purchaseErrors()

    val errorState: Observable<Int>
        get() = purchaseErrors()

    val loadingState: Observable<Boolean>
        get() = purchaseInProgress()

    fun events(): Observable<Boolean> = purchaseInProgress()

    fun purchaseCompleted(): Observable<Unit> =
        responseCodes().filter { it == BillingResponseCode.OK }.map { }

    fun observePurchaseSuccess(): Observable<Unit> = purchaseCompleted()

    fun observePurchaseCancel(): Observable<Unit> =
        responseCodes().filter { it == BillingResponseCode.USER_CANCELED }.map { }

    /** One value each time the store's purchase screen closes, whatever the outcome. */
    fun flowClosed(): Observable<Unit> = purchaseInProgress().skip(1).filter { !it }.map { }

    fun updates(): Observable<Unit> = flowClosed()

    fun getPurchasesRestoreRequests(): Observable<Unit> = restoreRequests()

    fun restoreEvents(): Observable<Unit> = restoreRequests()

    fun observeState(): Observable<Boolean> = connectionState()
}

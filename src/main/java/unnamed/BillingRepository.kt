/*
 * Wraps Play Billing behind the BillingManager streams, with one lazily connected client and
 * subjects that carry the owned purchases, response codes, the purchase-in-progress flag and the
 * connection flag. Callers get the client through `connection`, which queues every subscriber
 * until setup finishes and then answers them all at once. Product queries fill a details cache,
 * and purchase() reads both that cache and the resumed activity, so products must be read first
 * and an activity must be on screen. The purchase callback and syncPurchases refresh the owned
 * list and acknowledge purchased but unacknowledged purchases.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap
import project.billing.BillingClientException
import project.billing.lifecycle.BillingConnectionManager
import project.billing.entities.Inapp
import project.billing.entities.Subscription
import project.entity.system.PurchaseInfo
import project.entity.system.Subscriptions

/** The paywalls of another version name the billing repository so. */
typealias BillingManagerImpl = BillingRepository

/**
 * Play Billing behind the app's billing streams. One client serves the process; it connects on
 * first use. The purchase list is only ever filled from the store, so without the store the user
 * owns nothing.
 */
class BillingRepository @JvmOverloads constructor(
    application: Application,
    products: Subscriptions,
    val scheduler: Scheduler = Schedulers.io()
) : BillingManager, PurchasesUpdatedListener {

    val subsProductIds: List<String> = products.allActiveSubscriptions()
    /**
     * Only these ids count in inappPurchases; an owned sku missing from this list is left out of
     * that stream.
     */
    val inappProductIds: List<String> = products.allActiveInApp()

    /**
     * The repository is the client's listener, so the outcome of every purchase flow arrives in
     * onPurchasesUpdated.
     */
    private val client: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Keyed by product id and filled by queries and updateActiveSubscriptions; purchase() starts a
     * flow only for a sku found here.
     */
    private val details = ConcurrentHashMap<String, ProductDetails>()
    /**
     * Has no initial value, so purchases() emits nothing until the first sync or purchase update,
     * and a late subscriber gets the latest list.
     */
    private val owned = BehaviorSubject.create<List<PurchaseInfo>>()
    /**
     * A subscriber sees only the codes sent after it subscribes.
     */
    private val codes = PublishSubject.create<Int>()
    /**
     * Starts at false, so a new subscriber gets the current flag at once.
     */
    private val inProgress = BehaviorSubject.createDefault(false)
    private val connected = BehaviorSubject.createDefault(false)
    private val restores = PublishSubject.create<Unit>()

    /**
     * Both fields are read and written only under synchronized(waiting); connecting stays true
     * while one startConnection is outstanding.
     */
    private val waiting = mutableListOf<SingleEmitter<BillingClient>>()
    private var connecting = false

    /** The store's purchase screen needs the activity on screen. */
    private var resumed = WeakReference<Activity>(null)

    /**
     * Each activity holds the store connection while it is started, and reads the products and
     * purchases when it starts.
     */
    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Each created activity that is a LifecycleOwner gets its own observer, built on
                // this repository.
                if (activity is LifecycleOwner) activity.lifecycle.addObserver(BillingConnectionManager(this@BillingRepository))
            }

            override fun onActivityResumed(activity: Activity) {
                resumed = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                // The identity check means a pause of some other activity leaves the current one
                // in place.
                if (resumed.get() === activity) resumed = WeakReference(null)
            }

            // The other lifecycle events need no handling here.
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    /**
     * The connected client. A failed setup fails every waiting subscriber with the store's answer;
     * the next subscriber tries again.
     */
    val connection: Single<BillingClient> = Single.create { emitter ->
        if (client.isReady) {
            // A ready client is answered directly, without joining the queue.
            emitter.onSuccess(client)
            return@create
        }
        // Under the lock, the emitter is queued and the flag is set, and start is true only if
        // nobody was connecting yet. For example, two subscribers before setup: the first gets
        // start=true, the second gets false, and both wait for the same answer.
        val start = synchronized(waiting) {
            waiting += emitter
            !connecting.also { connecting = true }
        }
        if (start) client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Every setup answer is published, OK included, so the code streams also see
                // connection results.
                codes.onNext(result.responseCode)
                val ok = result.responseCode == BillingResponseCode.OK
                connected.onNext(ok)
                // tryOnError avoids an undeliverable error when a waiting subscriber has already
                // been disposed.
                release { if (ok) it.onSuccess(client) else it.tryOnError(BillingClientException(result)) }
            }

            // A drop sets the flag to false and fails anyone still queued with
            // SERVICE_DISCONNECTED; the next subscriber finds the client not ready and starts a
            // new connection.
            override fun onBillingServiceDisconnected() {
                connected.onNext(false)
                val result = BillingResult.newBuilder()
                    .setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED)
                    .setDebugMessage("Billing service disconnected")
                    .build()
                release { it.tryOnError(BillingClientException(result)) }
            }
        })
    }

    /**
     * The queue is emptied and the flag cleared under the lock, but the answers run outside it, so
     * a subscriber that resubscribes while being answered joins a fresh queue.
     */
    private fun release(answer: (SingleEmitter<BillingClient>) -> Unit) {
        val emitters = synchronized(waiting) {
            connecting = false
            waiting.toList().also { waiting.clear() }
        }
        emitters.forEach(answer)
    }

    /**
     * Products with no usable offer or pricing phase are dropped by mapNotNull, so the list can be
     * shorter than skus.
     */
    override fun subscriptions(vararg skus: String): Single<List<Subscription>> =
        queryDetails(ProductType.SUBS, skus.toList()).map { list -> list.mapNotNull(::toSubscription) }

    override fun inapps(vararg skus: String): Single<List<Inapp>> =
        queryDetails(ProductType.INAPP, skus.toList()).map { list -> list.mapNotNull(::toInapp) }

    private fun queryDetails(type: String, skus: List<String>): Single<List<ProductDetails>> {
        val cached = skus.mapNotNull { details[it] }
        // The cache answers only when every requested sku is in it: with ["a","b"] and only "a"
        // cached, both ids go to the store. Empty skus skip the cache and yield an empty list.
        if (skus.isNotEmpty() && cached.size == skus.size) return Single.just(cached)
        return queryProductDetails(connection.subscribeOn(scheduler), skus, type)
            .doOnSuccess { found -> found.forEach { details[it.productId] = it } }
    }

    /** Keeps the store's details of the products it offers, so a purchase can start at once. */
    fun updateActiveSubscriptions(found: List<ProductDetails>) {
        found.forEach { details[it.productId] = it }
    }

    /**
     * One-time product details share the same map as subscriptions.
     */
    fun updateActiveInApp(found: List<ProductDetails>) = updateActiveSubscriptions(found)

    fun updateSubsSkuDetails(found: List<ProductDetails>): List<Subscription> = found.mapNotNull(::toSubscription)

    fun updateInAppSkuDetails(found: List<ProductDetails>): List<Inapp> = found.mapNotNull(::toInapp)

    fun onSubsQueryError(error: Throwable) = onQueryError(ProductType.SUBS, error)

    fun onInappQueryError(error: Throwable) = onQueryError(ProductType.INAPP, error)

    private fun onQueryError(type: String, error: Throwable) {
        Log.w(TAG, "Reading the $type products failed: ${error.message}")
        // Only store failures carry a response code to publish; other errors are just logged.
        if (error is BillingClientException) codes.onNext(error.responseCode)
    }

    override fun purchases(): Observable<List<PurchaseInfo>> = owned

    /** The one-time products among the owned purchases. */
    fun inappPurchases(): Observable<List<PurchaseInfo>> =
        owned.map { list -> list.filter { it.sku in inappProductIds } }

    override fun responseCodes(): Observable<Int> = codes

    override fun purchaseInProgress(): Observable<Boolean> = inProgress

    override fun connectionState(): Observable<Boolean> = connected

    override fun restoreRequests(): Observable<Unit> = restores

    override fun syncPurchases(): Completable =
        connection.subscribeOn(scheduler).flatMapCompletable { syncPurchases(it) }

    /**
     * If either query fails, the Completable fails and the owned list keeps its old value; on
     * success the whole list is replaced.
     */
    fun syncPurchases(client: BillingClient): Completable =
        Single.zip(queryPurchases(client, ProductType.SUBS), queryPurchases(client, ProductType.INAPP)) { subs, inapp ->
            subs + inapp
        }.doOnSuccess { purchases ->
            owned.onNext(purchases.flatMap(::toPurchaseInfo))
            // Pending purchases are skipped; only purchased, unacknowledged ones are acknowledged.
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                .forEach { acknowledge(it.purchaseToken) }
        }.ignoreElement()

    private fun queryPurchases(client: BillingClient, type: String): Single<List<Purchase>> = Single.create { emitter ->
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(purchases)
            else emitter.tryOnError(BillingClientException(result))
        }
    }

    override fun restorePurchases() {
        // The restore request is announced before the sync, so listeners hear it even when the
        // sync fails.
        restores.onNext(Unit)
        syncPurchases().subscribe({}, { Log.w(TAG, "Restoring purchases failed: ${it.message}") })
    }

    override fun purchase(sku: String, oldSku: String?) {
        val product = details[sku]
        val activity = resumed.get()
        if (product == null || activity == null || !client.isReady) {
            // The order of the cases decides the code: a disconnected client wins, then a missing
            // product. For example, a ready client and a cached product with no resumed activity
            // yield DEVELOPER_ERROR.
            codes.onNext(
                when {
                    !client.isReady -> BillingResponseCode.SERVICE_DISCONNECTED
                    product == null -> BillingResponseCode.ITEM_UNAVAILABLE
                    else -> BillingResponseCode.DEVELOPER_ERROR
                }
            )
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
        // One-time products have no subscription offers, so chosenOffer gives null and no offer
        // token is set.
        chosenOffer(product)?.let { productParams.setOfferToken(it.offerToken) }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build()))
        // The update params are added only when the user owns a purchase of oldSku; otherwise the
        // flow is a plain purchase.
        val replaced = oldSku?.let { old -> owned.value.orEmpty().firstOrNull { it.sku == old } }
        if (replaced != null) {
            flow.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(replaced.token).build()
            )
        }
        // The flag goes up before the launch; a launch that fails lowers it here, and otherwise
        // onPurchasesUpdated lowers it.
        inProgress.onNext(true)
        val result = client.launchBillingFlow(activity, flow.build())
        if (result.responseCode != BillingResponseCode.OK) {
            inProgress.onNext(false)
            codes.onNext(result.responseCode)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // The flag drops for every outcome, including cancellation and errors.
        inProgress.onNext(false)
        if (result.responseCode == BillingResponseCode.OK && purchases != null) {
            val added = purchases.flatMap(::toPurchaseInfo)
            val tokens = added.map { it.token }.toSet()
            // Merges by token: with owned [t1:a, t2:b] and an update [t2:b'], the result is [t1:a,
            // t2:b'].
            owned.onNext(owned.value.orEmpty().filter { it.token !in tokens } + added)
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                .forEach { acknowledge(it.purchaseToken) }
        }
        // The code is sent after the owned list is updated, so a subscriber reacting to OK already
        // finds the new purchases.
        codes.onNext(result.responseCode)
    }

    override fun acknowledge(purchase: PurchaseInfo): Single<PurchaseInfo> =
        acknowledge(purchase.token).map { purchase }

    private fun acknowledge(token: String): Single<String> {
        val call = connection.subscribeOn(scheduler).flatMap { client ->
            Single.create<String> { emitter ->
                client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()) { result ->
                    if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(token)
                    else emitter.tryOnError(BillingClientException(result))
                }
            }
        }.cache()
        // The call is subscribed at once, so the acknowledgement runs even if the caller never
        // subscribes; cache() lets later subscribers share that single run.
        call.subscribe({}, { Log.w(TAG, "Acknowledging a purchase failed: ${it.message}") })
        return call
    }

    override fun consume(purchase: PurchaseInfo): Single<PurchaseInfo> {
        val call = connection.subscribeOn(scheduler).flatMap { client ->
            Single.create<PurchaseInfo> { emitter ->
                client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.token).build()) { result, _ ->
                    if (result.responseCode == BillingResponseCode.OK) {
                        // The consumed purchase is removed from the owned list by its token.
                        owned.onNext(owned.value.orEmpty().filter { it.token != purchase.token })
                        emitter.onSuccess(purchase)
                    } else {
                        emitter.tryOnError(BillingClientException(result))
                    }
                }
            }
        }.cache()
        call.subscribe({}, { Log.w(TAG, "Consuming a purchase failed: ${it.message}") })
        return call
    }

    companion object {
        private const val TAG = "BillingRepository"

        /** Asks the store for the products with these ids once the connection is up. */
        @JvmStatic
        fun queryProductDetails(connection: Single<BillingClient>, skus: List<String>, type: String): Single<List<ProductDetails>> =
            if (skus.isEmpty()) Single.just(emptyList())
            else connection.flatMap { client ->
                Single.create { emitter ->
                    val products = skus.distinct().map {
                        // skus are deduplicated first, so a repeated id is asked for once.
                        QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
                    }
                    client.queryProductDetailsAsync(
                        QueryProductDetailsParams.newBuilder().setProductList(products).build()
                    ) { result, found ->
                        if (result.responseCode == BillingResponseCode.OK) emitter.onSuccess(found)
                        else emitter.tryOnError(BillingClientException(result))
                    }
                }
            }

        /** A free trial or introductory offer when the store has one for the user, else the base plan. */
        private fun chosenOffer(product: ProductDetails): ProductDetails.SubscriptionOfferDetails? =
            product.subscriptionOfferDetails?.maxByOrNull { it.pricingPhases.pricingPhaseList.size }

        private fun toSubscription(product: ProductDetails): Subscription? {
            // Without an offer or pricing phases the product is dropped.
            val phases = chosenOffer(product)?.pricingPhases?.pricingPhaseList ?: return null
            val base = phases.lastOrNull() ?: return null
            // Example phases [0 for P1W, 0.99 for P1M, 4.99 for P1M]: base is 4.99, the trial is
            // the free week and the intro price is 0.99.
            val trial = phases.firstOrNull { it.priceAmountMicros == 0L }
            // The identity check keeps the base phase from also counting as the intro phase.
            val intro = phases.firstOrNull { it !== base && it.priceAmountMicros > 0L }
            return Subscription(
                sku = product.productId,
                title = product.title,
                description = product.description,
                price = base.formattedPrice,
                priceMicros = base.priceAmountMicros,
                currency = base.priceCurrencyCode,
                priceIntroductory = intro?.formattedPrice.orEmpty(),
                priceMicrosIntroductory = intro?.priceAmountMicros ?: 0L,
                periodSubscription = base.billingPeriod,
                periodTrial = trial?.billingPeriod.orEmpty(),
                trial = trial != null
            )
        }

        private fun toInapp(product: ProductDetails): Inapp? {
            // A product without a one-time offer is dropped, so subscription ids queried as INAPP
            // yield nothing.
            val offer = product.oneTimePurchaseOfferDetails ?: return null
            return Inapp(
                sku = product.productId,
                title = product.title,
                description = product.description,
                price = offer.formattedPrice,
                priceMicros = offer.priceAmountMicros,
                currency = offer.priceCurrencyCode
            )
        }

        /**
         * Gives one entry per product in the purchase, all sharing its token, so a token-based
         * update or consume replaces or removes all of them together.
         */
        private fun toPurchaseInfo(purchase: Purchase): List<PurchaseInfo> = purchase.products.map { sku ->
            PurchaseInfo(
                sku = sku,
                token = purchase.purchaseToken,
                orderId = purchase.orderId.orEmpty(),
                isAutoRenewing = purchase.isAutoRenewing,
                state = purchase.purchaseState,
                purchaseTime = purchase.purchaseTime,
                userId = purchase.accountIdentifiers?.obfuscatedAccountId
            )
        }
    }
}

/*
 * Tracks purchases and product details for the client held in billingClient and publishes them
 * through StateFlows. When a() gets a result whose a is 0, it sets connectedState to true,
 * requests details for the subscription and one-time id sets, and then queries owned purchases.
 * handlePurchases merges incoming purchases into the owned-purchase sets, launches acknowledgement
 * jobs and forwards the result to a weakly held listener. Methods that call the client first
 * require billingClient to be non-null with c() true, and otherwise return early or report an
 * error code. onCreate and onDestroy post work to handler, and onResume re-queries purchases
 * before sending a request that carries the window bounds.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.View

import java.lang.ref.WeakReference
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * handler runs the work posted by waitForConnection and the lifecycle callbacks; coroutineScope
 * hosts both eagerly shared flows and every acknowledgement job.
 */
class BillingController(
    val application: Application,
    val handler: Handler,
    val coroutineScope: CoroutineScope,
    val subscriptionProductIds: List<String>,
    val inAppProductIds: List<String>,
) : vp3, a51 {

    /**
     * Every use allows for null: queries, acknowledgements and onResume return early,
     * waitForConnection posts and waits, and launchBillingFlow reports code -1.
     */
    var billingClient: z41? = null

    // Holds a weak reference to the current activity
    val activityTracker: TaggedHolder = TaggedHolder(6.toByte(), false).also {
        // Starts with an empty reference, so until it is replaced launchBillingFlow answers with
        // code 3 and onResume stops right after querying purchases.
        it.reference = WeakReference<Activity>(null)
        application.registerActivityLifecycleCallbacks(TaggedLifecycleCallbacks(it, 1.toByte()))
    }

    val productDetailsCache = xa0<String, vha>(0)

    /**
     * Points at the same cache object as productDetailsCache, not a copy.
     */
    val productDetailsCacheRef = productDetailsCache

    val subsPurchaseState = MutableStateFlow<List<qla>>(emptyList())
    /**
     * Only handlePurchases adds to it, through set union, so a purchase equal to one already held
     * is not added twice; no method here removes entries.
     */
    val subsOwnedIdsState = MutableStateFlow<Set<qla>>(emptySet())

    /**
     * Eager sharing starts collecting in coroutineScope at once, so latestPurchase can read value
     * synchronously without any subscriber; the first value is an empty list.
     */
    val subsPurchaseFlow =
        combine(subsPurchaseState, subsOwnedIdsState, PurchaseCombiner(3, null, 1.toByte()))
            .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    val inAppPurchaseState = MutableStateFlow<List<qla>>(emptyList())
    val inAppOwnedIdsState = MutableStateFlow<Set<qla>>(emptySet())

    /**
     * Built the same way as subsPurchaseFlow, but from the one-time purchase states; only the byte
     * passed to PurchaseCombiner differs.
     */
    val inAppPurchaseFlow =
        combine(inAppPurchaseState, inAppOwnedIdsState, PurchaseCombiner(3, null, 0.toByte()))
            .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    val connectedState = MutableStateFlow(false)

    /**
     * The id lists are copied once at construction, so later changes to the passed lists are not
     * seen; handlePurchases and the a() queries read only these sets.
     */
    val subsProductIdSet = HashSet<String>().also { it.addAll(subscriptionProductIds) }
    val inAppProductIdSet = HashSet<String>().also { it.addAll(inAppProductIds) }

    /**
     * One listener per product type, reused by every queryPurchases call, including for the
     * replies queryPurchases builds itself when a query does not start.
     */
    val subsResponseListener = PurchasesQueryListener(this, 0.toByte())
    val inAppResponseListener = PurchasesQueryListener(this, 1.toByte())

    /**
     * Held weakly so this controller does not keep the listener alive; handlePurchases skips the
     * callback once the listener is cleared or collected.
     */
    var listenerRef: WeakReference<PurchasesUpdateListener> = WeakReference(null)

    /**
     * Both lazy values are first read in onResume, and only after an activity and a usable client
     * have been found.
     */
    val categoryIdsState = lazy(TaggedFactory(9.toByte()))

    val lazyCallbackHolder = lazy(TaggedProvider(this, 3.toByte()))

    /**
     * Any code other than 0 sets connectedState to false and does nothing more. On 0, details for
     * both id sets are requested before purchases, and each step skips itself when its own
     * precondition fails.
     */
    override fun a(billingResult: a61) {
        Objects.toString(billingResult)

        connectedState.value = billingResult.a == 0

        if (billingResult.a == 0) {
            queryProductDetails(subsProductIdSet, "subs")
            queryProductDetails(inAppProductIdSet, "inapp")
            queryPurchases()
        }
    }

    /**
     * Only clears the flag; no reconnect is started here.
     */
    override fun b() {
        connectedState.value = false
    }

    /**
     * Launches one coroutine per purchase whose f() is false. Each job gets the client captured
     * here, so replacing billingClient later does not redirect jobs already launched.
     */
    fun acknowledgePurchases(purchases: List<qla>?) {
        val billingClient = billingClient?.takeIf { it.c() } ?: return
        if (purchases == null) return

        PurchaseLists.from(purchases)
            .filter { !it.f() }
            .forEach { purchase ->
                coroutineScope.launch(block = PurchaseJob(this, billingClient, purchase, null, 4.toByte()))
            }
    }

    /**
     * Returns true at once if the client is usable; otherwise posts the same runnable as onCreate
     * and waits for ConnectionAwait. A timeout yields null and so false; with a timeoutMillis of 0
     * or less, withTimeoutOrNull returns null immediately and the result is false without any
     * wait.
     */
    suspend fun waitForConnection(timeoutMillis: Long): Boolean {
        if (billingClient?.c() == true) {
            return true
        }

        handler.post(TaggedRunnable(this, 9.toByte()))

        val connected = withTimeoutOrNull(timeoutMillis, ConnectionAwait(this, null, 10.toByte()))

        return connected == true
    }

    // Purchase with the greatest d() value among the current subscription purchases
    fun latestPurchase(): qla? =
        (subsPurchaseFlow.value as Iterable<*>).maxByOrNull { (it as qla).d() } as qla?

    fun launchBillingFlow(flowParams: rx1): a61 {
        val activity = (activityTracker.reference as WeakReference<*>).get() as Activity?

        val billingClient = billingClient?.takeIf { it.c() }

        // The client is checked before the activity, so when neither is available the result
        // carries code -1, not 3.
        if (billingClient == null) {
            val builder = a61.a()
            builder.a = -1
            return builder.a()
        }

        // A missing or collected activity gives a result with code 3, and d() is not called.
        if (activity == null) {
            val builder = a61.a()
            builder.a = 3
            return builder.a()
        }

        return billingClient.d(activity, flowParams)
    }

    fun cacheProductDetails(
        billingResult: a61,
        productDetailsResult: a7a,
    ) {
        @Suppress("UNCHECKED_CAST")
        val productDetailsList = productDetailsResult.a as List<vha>
        val productIds = productDetailsList.map { it.b() }
        Objects.toString(billingResult)
        productIds.toString()
        // On any other code nothing is cached, so details stored by earlier replies with code 0
        // stay in place.
        if (billingResult.a == 0) {
            for (productDetails in productDetailsList) {
                val productId = productDetails.b()
                productDetailsCache.put(productId, productDetails)
            }
        }
    }

    fun handlePurchases(result: a61, purchases: List<qla>?) {
        Objects.toString(result)
        Objects.toString(purchases)

        // A nonzero code or a null list skips the state updates and acknowledgement, but the
        // listener below is still called, with an empty list in place of null.
        if (result.a == 0 && purchases != null) {
            val list = PurchaseLists.from(purchases)

            // A purchase matches when any id from its b() is in the set, so a purchase whose ids
            // fall in both sets is added to both owned states.
            val subsPurchases =
                list.filter { purchase -> purchase.b().any { subId -> subId in subsProductIdSet } }

            if (subsPurchases.isNotEmpty()) {
                subsOwnedIdsState.update {
                    it + subsPurchases
                }
            }

            val inAppPurchases =
                list.filter { purchase -> purchase.b().any { subId -> subId in inAppProductIdSet } }

            if (inAppPurchases.isNotEmpty()) {
                inAppOwnedIdsState.update {
                    it + inAppPurchases
                }
            }

            // The whole list is passed, including purchases that matched neither id set.
            acknowledgePurchases(list)
        }

        listenerRef.get()?.a(result, purchases ?: emptyList())
    }

    fun queryProductDetails(productIds: HashSet<String>, productType: String) {
        // An empty set returns silently, before any of the error paths below.
        if (productIds.isEmpty()) return

        val billingClient = billingClient?.takeIf { it.c() } ?: return

        val query = z18()
        val products = ArrayList<qma>(productIds.size)
        for (productId in productIds) {
            val builder = ya9(5.toByte(), false)
            builder.b = productId
            builder.c = productType
            // This check runs inside the loop after the builder is filled, so with "first_party"
            // the first id aborts the whole query and nothing is sent.
            if ("first_party" == productType) {
                Errors.illegalArgument("Serialized doc id must be provided for first party products.")
                return
            }
            if (builder.b as String? == null) {
                Errors.illegalArgument("Product id must be provided.")
                return
            }
            products.add(qma(builder))
        }

        if (products.isEmpty()) {
            Errors.illegalArgument("Product list cannot be empty.")
            return
        }

        val productTypes = HashSet<String>()
        for (product in products) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            Errors.illegalArgument("All products should be of the same product type.")
            return
        }

        query.a = p7g.j(products)
        if (query.a == null) {
            Errors.illegalArgument("Product list must be set to a non empty list.")
            return
        }

        // The query is sent with this controller passed in alongside it.
        billingClient.e(gb9(query), this)
    }

    /**
     * The subscription and one-time queries are issued independently, so the second still runs
     * when the first does not start.
     */
    fun queryPurchases() {
        val billingClient = billingClient?.takeIf { it.c() } ?: return

        val subsListener = subsResponseListener
        // When z41.h returns null, t(25, 9, ...) is called with billingClient.l(), and then the
        // listener is called directly with that result and g8g.e.
        if (z41.h(
                v5g(billingClient, subsListener, "subs", 1.toByte()),
                30000L,
                pk(17.toByte(), billingClient, subsListener, false),
                billingClient.i(),
                billingClient.g(),
            ) == null
        ) {
            val billingResult = billingClient.l()
            billingClient.t(25, 9, billingResult)
            p7g.b
            subsListener.a(billingResult, g8g.e)
        }

        val inAppListener = inAppResponseListener
        if (z41.h(
                v5g(billingClient, inAppListener, "inapp", 1.toByte()),
                30000L,
                pk(17.toByte(), billingClient, inAppListener, false),
                billingClient.i(),
                billingClient.g(),
            ) == null
        ) {
            val billingResult = billingClient.l()
            billingClient.t(25, 9, billingResult)
            p7g.b
            inAppListener.a(billingResult, g8g.e)
        }
    }

    /**
     * Compares against the held listener with equals, so a caller holding an older listener cannot
     * clear a newer one.
     */
    fun clearListener(af: PurchasesUpdateListener) {
        if (listenerRef.get() == af) {
            listenerRef = WeakReference(null)
        }
    }

    override fun onCreate(owner: am7) {
        owner.toString()

        // Posts the same runnable as waitForConnection, so it runs later on handler, not inside
        // this callback.
        handler.post(TaggedRunnable(this, 9.toByte()))
    }

    override fun onDestroy(owner: am7) {
        owner.toString()

        // This action is also posted, so it runs after the work already queued on handler, such as
        // the runnable from onCreate.
        handler.post(TaggedAction(this, 11.toByte()))
    }

    override fun onResume(owner: am7) {
        owner.toString()

        // Runs before the activity and client checks below, so purchases are refreshed on every
        // resume with a usable client, even when no activity is known.
        queryPurchases()

        val activity = (activityTracker.reference as WeakReference<*>).get() as Activity? ?: return

        val billingClient = billingClient?.takeIf { it.c() } ?: return

        val categoryIds = categoryIdsState.value as ob6
        val lazyCallback = lazyCallbackHolder.value as c51

        // Either failed check ends the method without sending the request built below.
        if (!billingClient.F(cm.d)) {
            d7g.a
            ibg.a
            return
        }

        if (!billingClient.o) {
            d7g.a
            ibg.a
            return
        }

        val contentView = activity.findViewById<View>(android.R.id.content)
        val windowToken: IBinder? = contentView.windowToken
        if (windowToken == null) {
            d7g.a
        }

        // The content view's visible bounds in global coordinates go into the bundle as four
        // separate ints.
        val rect = Rect()
        contentView.getGlobalVisibleRect(rect)

        val bundle = Bundle()
        ara.d0(bundle, "KEY_WINDOW_TOKEN", windowToken)
        bundle.putInt("KEY_DIMEN_LEFT", rect.left)
        bundle.putInt("KEY_DIMEN_TOP", rect.top)
        bundle.putInt("KEY_DIMEN_RIGHT", rect.right)
        bundle.putInt("KEY_DIMEN_BOTTOM", rect.bottom)

        bundle.putString(
            "playBillingLibraryVersion",
            billingClient.c,
        )

        billingClient.d?.let {
            bundle.putString(
                "playBillingLibraryWrapperVersion",
                it,
            )
        }

        bundle.putIntegerArrayList(
            "KEY_CATEGORY_IDS",
            categoryIds.a,
        )

        if (!TextUtils.isEmpty(null)) {
            bundle.putString(
                "accountName",
                null,
            )
        }

        // The response listener gets the client's own e handler and the lazy callback, and z41.h
        // receives that same handler together with 5000L.
        val clientHandler = billingClient.e

        val responseListener = s98(billingClient, clientHandler, lazyCallback)

        z41.h(
            cmg(billingClient, bundle, activity, responseListener),
            5000L,
            null,
            clientHandler,
            billingClient.g(),
        )
        ibg.a
    }
}

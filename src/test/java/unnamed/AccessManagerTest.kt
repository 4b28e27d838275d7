/*
 * Tests AccessManager over real repositories on a Robolectric application context. One test pushes
 * a backend User with an active subscription. It then checks that access turns from false to true,
 * both on the observed stream and through fresh repositories built on the same context. The other
 * test reports store purchases through the billing repository's purchase callback and checks that
 * a one-time product gives no access while a subscription gives it.
 */
package unnamed

import android.app.Application
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import project.entity.system.Subscriptions
import project.entity.user.SubscriptionStatus
import project.entity.user.User

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val products = Subscriptions()
    /**
     * The billing repository runs on the trampoline scheduler, so its work finishes on the calling
     * thread before each assertion.
     */
    private val billing = BillingRepository(context, products, Schedulers.trampoline())
    private val subscriptions = SubscriptionRepository(context)
    private val access = AccessManager(subscriptions, billing, products)

    // Only the tests report a purchase, as the store would after a bought plan.
    private fun storeReports(productId: String) {
        // The purchase token is built from the product id, so each reported product gets its own
        // token.
        val json = """{"orderId":"GPA.1","packageName":"com.miretra.books","productId":"$productId",""" +
            """"purchaseTime":1000,"purchaseState":0,"purchaseToken":"token-$productId","autoRenewing":true,"acknowledged":true}"""
        billing.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
            mutableListOf(Purchase(json, "signature"))
        )
    }

    // No access without a subscription; the profile the backend sends gives access by its
    // subscription, and is kept for the next launch.
    @Test
    fun backendSubscriptionGivesAccessAndIsKept() {
        assertFalse(access.hasAccess())
        val observed = access.observeAccess().test()

        UserRepository(context, subscriptions).update(User(subscriptionStatus = SubscriptionStatus(isActive = true)))

        // test() subscribed before the update, so the list holds the starting false and then the
        // true caused by the update.
        assertEquals(listOf(false, true), observed.values())
        // A new AccessManager on a new SubscriptionRepository still has access, so the
        // subscription was stored through the context and not only in memory.
        assertTrue(AccessManager(SubscriptionRepository(context), billing, products).hasAccess())
        assertTrue(UserRepository(context, SubscriptionRepository(context)).currentUser().subscriptionStatus.isActive)
    }

    // A subscription bought in the store gives access; a one-time product does not.
    @Test
    fun storeSubscriptionGivesAccessButOneTimeProductsDoNot() {
        storeReports(products.allActiveInApp().first())
        assertFalse(access.hasAccess())

        storeReports(products.mainSingle)
        assertTrue(access.hasAccess())
        // isAutoRenewing follows the autoRenewing flag, which the reported purchase sets to true.
        assertTrue(access.currentAccess().isAutoRenewing)
    }
}

/*
 * Runs BillingRepository with no Play Store present and a trampoline scheduler, so its Rx work
 * runs on the calling thread. Product queries and purchases must fail with the store's response
 * codes while the user stays without purchases. Observers are subscribed before each request so
 * they see every code it reports.
 */
package unnamed

import android.app.Application
import android.os.Looper
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.BillingClient.BillingResponseCode
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.billing.BillingClientException
import project.entity.system.Subscriptions

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingRepositoryTest {

    private val billing = BillingRepository(
        RuntimeEnvironment.getApplication(), Subscriptions(), Schedulers.trampoline()
    )

    // Without the Play Store the user owns nothing and product requests fail with the store's code.
    @Test
    fun withoutTheStoreTheUserStaysUnpaid() {
        // Subscribed before the product request so that anything it reports is recorded.
        val purchases = billing.purchases().test()
        val codes = billing.responseCodes().test()

        val products = billing.subscriptions("headway_monthly_12_99_pro1").test()
        // Idling the main looper lets the billing client's connection attempt report back.
        shadowOf(Looper.getMainLooper()).idle()

        products.awaitDone(5, TimeUnit.SECONDS)
        // The error carries the store's code, which must be something other than OK.
        products.assertError { it is BillingClientException && it.responseCode != BillingResponseCode.OK }
        purchases.assertNoValues()
        // The connection attempt has reported at least one code, and none was OK.
        assertTrue(codes.values().isNotEmpty())
        assertFalse(codes.values().contains(BillingResponseCode.OK))
    }

    // A purchase asked for before the store connected reaches no store and reports why.
    @Test
    fun purchaseWithoutAConnectionReportsDisconnected() {
        val codes = billing.responseCodes().test()
        val inProgress = billing.purchaseInProgress().test()

        // The call is made before any connection exists, so it returns without reaching a store.
        billing.purchase("headway_monthly_12_99_pro1", null)

        // Exactly one code, and the purchase is no longer in progress.
        assertEquals(listOf(BillingResponseCode.SERVICE_DISCONNECTED), codes.values())
        inProgress.assertValue(false)
    }
}

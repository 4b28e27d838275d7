/*
 * Opens the in-app paywall over a started app and checks what it shows and what it buys. Watched
 * wraps the container's BillingRepository by delegation. It records each SKU passed to purchase
 * and merges purchases a test feeds in into the purchase streams. openPaywall registers Watched as
 * the BillingManager singleton before routing, so the paywall created afterwards resolves it. The
 * tests then click and check the recorded SKUs, the repository's response codes and the screen
 * shown.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.github.terrakok.cicerone.Forward
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.books.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import project.entity.system.PurchaseInfo

/**
 * The app's billing (Play Billing, talking to the store's stand-in), watched: the plans bought,
 * and a purchase that a test reports as the store would (the stand-in itself reports none).
 */
internal class Watched(private val store: BillingRepository) : BillingManager by store {
    /**
     * SKUs in the order purchase was called. Each call is still passed on to the wrapped
     * repository.
     */
    val bought = mutableListOf<String>()
    /**
     * A BehaviorSubject replays its latest list to a late subscriber, so a report sent before the
     * paywall subscribes is not lost.
     */
    val reported = BehaviorSubject.create<List<PurchaseInfo>>()

    /**
     * Emits both what tests push into reported and what the repository emits. An error from either
     * source ends the merged stream.
     */
    override fun purchases(): Observable<List<PurchaseInfo>> = reported.mergeWith(store.purchases())
    /**
     * Sends observePurchases to the same merge, so both ways of watching purchases see test
     * reports.
     */
    override fun observePurchases(): Observable<List<PurchaseInfo>> = purchases()
    override fun purchase(sku: String, oldSku: String?) {
        bought += sku
        store.purchase(sku, oldSku)
    }
}

@RunWith(RobolectricTestRunner::class)
class InAppPaywallTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app started and routed to the in-app paywall, which waits for the store's plans. */
    private fun openPaywall(): Pair<AppActivity, Watched> {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val container = GlobalContext.get()
        val watched = Watched(container.get<BillingRepository>())
        // allowOverride replaces the existing BillingManager definition. The activity is already
        // set up by now, so only objects resolved after this point get Watched.
        container.loadModules(listOf(module { single<BillingManager> { watched } }), allowOverride = true)
        val activity = controller.get()
        // Setting the AppViewModel's navigation value issues a Forward to the in-app paywall
        // screen.
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(PaymentScreens.inApp())))
        val until = System.currentTimeMillis() + 10_000
        // Waits up to 10 s, draining the looper every 20 ms, until the loading wrapper is GONE,
        // which means the plans have arrived. A view not yet present counts as still loading.
        do { idle(); Thread.sleep(20) } while (activity.findViewById<View>(R.id.wrapper_screen_paywall_in_app_en_loading)?.visibility != View.GONE && System.currentTimeMillis() < until)
        return activity to watched
    }

    private fun AppActivity.paywall() = supportFragmentManager.findFragmentById(R.id.fcv_app) as InAppPaywallScreen

    private fun AppActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun thePaywallShowsTheStoresPlansAndAPurchaseStaysUnpaid() {
        val (activity, watched) = openPaywall()
        // test() subscribes a TestObserver before the click, so the response code from the
        // purchase attempt is captured.
        val codes = GlobalContext.get().get<BillingRepository>().responseCodes().test()

        assertEquals(
            "7 days free, then $1.73 per week, billed every year at $89.99",
            activity.text(R.id.tv_screen_paywall_in_app_en_title)
        )
        assertEquals("Start my 7-day free trial", activity.text(R.id.btn_screen_paywall_in_app_en_subscribe))
        assertEquals("$89.99 per year", activity.text(R.id.tv_screen_paywall_in_app_en_price))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_screen_paywall_in_app_en_other_plans).visibility)

        activity.findViewById<View>(R.id.btn_screen_paywall_in_app_en_subscribe).performClick()
        idle()

        // The store takes no payment: the purchase is refused and nothing is owned.
        assertEquals(listOf("headway_annually_89_99_trial7_pro"), watched.bought)
        // The last code is BILLING_UNAVAILABLE, the answer to the purchase. Access stays false and
        // the paywall stays resumed.
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, codes.values().last())
        assertFalse(GlobalContext.get().get<AccessManager>().hasAccess())
        assertTrue(activity.paywall().isResumed)
    }

    // The other plans come in the config's order; the one tapped is the one bought.
    @Test
    fun aPlanChosenAmongTheOtherPlansIsTheOneBought() {
        val (activity, watched) = openPaywall()

        activity.findViewById<View>(R.id.btn_screen_paywall_in_app_en_other_plans).performClick()
        idle()
        // The other-plans button opens a bottom sheet dialog, and ShadowDialog returns the most
        // recent dialog shown.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val second = sheet.findViewById<View>(R.id.ppv_dialog_three_products_second)!!
        assertEquals("$29.00 per 3 months", second.findViewById<TextView>(R.id.tv_plan_price).text.toString())
        assertEquals("$2.26 per week", second.findViewById<TextView>(R.id.tv_plan_rate).text.toString())

        second.performClick()
        idle()

        assertEquals(listOf("headway_3months_29"), watched.bought)
        assertFalse(sheet.isShowing)
    }

    // Once the store reports the purchase, the paywall is done and leaves.
    @Test
    fun aReportedPurchaseClosesThePaywall() {
        val (activity, watched) = openPaywall()

        // Pushing a purchase list into reported plays the part of the store reporting a purchase,
        // and the paywall leaves in answer to it.
        watched.reported.onNext(listOf(PurchaseInfo("headway_annually_89_99_trial7_pro", "token", "order", true, 1, 1L)))
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) !is InAppPaywallScreen)
    }
}

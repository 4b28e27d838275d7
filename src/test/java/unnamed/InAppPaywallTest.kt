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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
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
import project.billing.entities.Inapp
import project.billing.entities.Subscription
import project.entity.system.PurchaseInfo

@RunWith(RobolectricTestRunner::class)
class InAppPaywallTest {

    private val yearly = plan("headway_annually_89_99_trial7_pro", "Yearly", "$89.99", 89_990_000, "P1Y", "P7D")
    private val quarterly = plan("headway_3months_29", "3 months", "$29.00", 29_000_000, "P3M", "")
    private val monthly = plan("headway_monthly_12_99_pro1", "Monthly", "$12.99", 12_990_000, "P1M", "")

    /**
     * The store's answers for the paywall's plans, over the app's own billing (Play Billing, which
     * has no store to reach here): purchases still go to Play Billing, and the test may report one.
     */
    private class Catalogue(private val store: BillingManager, private val plans: List<Subscription>) : BillingManager {
        val bought = mutableListOf<String>()
        val reported = BehaviorSubject.create<List<PurchaseInfo>>()

        override fun subscriptions(vararg skus: String): Single<List<Subscription>> = Single.just(plans.filter { it.sku in skus })
        override fun inapps(vararg skus: String): Single<List<Inapp>> = store.inapps(*skus)
        override fun purchases(): Observable<List<PurchaseInfo>> = reported.mergeWith(store.purchases())
        override fun responseCodes(): Observable<Int> = store.responseCodes()
        override fun purchaseInProgress(): Observable<Boolean> = store.purchaseInProgress()
        override fun connectionState(): Observable<Boolean> = store.connectionState()
        override fun purchase(sku: String, oldSku: String?) {
            bought += sku
            store.purchase(sku, oldSku)
        }
        override fun acknowledge(purchase: PurchaseInfo): Single<PurchaseInfo> = store.acknowledge(purchase)
        override fun consume(purchase: PurchaseInfo): Single<PurchaseInfo> = store.consume(purchase)
        override fun syncPurchases(): Completable = store.syncPurchases()
        override fun restorePurchases() = store.restorePurchases()
        override fun restoreRequests(): Observable<Unit> = store.restoreRequests()
    }

    private fun plan(sku: String, title: String, price: String, micros: Long, period: String, trial: String) =
        Subscription(sku, title, "", price, micros, "USD", "", 0, period, trial, trial.isNotEmpty())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app started, with the store's plans in its billing, and routed to the in-app paywall. */
    private fun openPaywall(catalogue: Boolean = true): Pair<AppActivity, Catalogue?> {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val container = GlobalContext.get()
        val fake = if (catalogue) Catalogue(container.get<BillingRepository>(), listOf(yearly, quarterly, monthly)) else null
        if (fake != null) container.loadModules(listOf(module { single<BillingManager> { fake } }), allowOverride = true)
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(PaymentScreens.inApp())))
        idle()
        return activity to fake
    }

    private fun AppActivity.paywall() = supportFragmentManager.findFragmentById(R.id.fcv_app) as InAppPaywallScreen

    private fun AppActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun thePaywallShowsTheStoresPlansAndAPurchaseEndsInPlayBillingsError() {
        val (activity, catalogue) = openPaywall()
        val codes = GlobalContext.get().get<BillingRepository>().responseCodes().test()

        assertEquals(
            "7 days free, then $1.73 per week, billed every year at $89.99",
            activity.text(R.id.tv_screen_paywall_in_app_en_title)
        )
        assertEquals("Start my 7-day free trial", activity.text(R.id.btn_screen_paywall_in_app_en_subscribe))
        assertEquals("$89.99 per year", activity.text(R.id.tv_screen_paywall_in_app_en_price))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.wrapper_screen_paywall_in_app_en_loading).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_screen_paywall_in_app_en_other_plans).visibility)

        activity.findViewById<View>(R.id.btn_screen_paywall_in_app_en_subscribe).performClick()
        idle()

        // Play Billing has no store to connect to: the purchase is refused and nothing is bought.
        assertEquals(listOf(yearly.sku), catalogue!!.bought)
        assertEquals(listOf(BillingResponseCode.SERVICE_DISCONNECTED), codes.values())
        assertFalse(GlobalContext.get().get<AccessManager>().hasAccess())
        assertTrue(activity.paywall().isResumed)
    }

    // Without the store's answer there is no plan to show or buy: the loader stays up.
    @Test
    fun withoutTheStoreThePaywallWaitsAndOffersNothingToBuy() {
        val (activity, _) = openPaywall(catalogue = false)
        val codes = GlobalContext.get().get<BillingRepository>().responseCodes().test()

        activity.findViewById<View>(R.id.btn_screen_paywall_in_app_en_subscribe).performClick()
        idle()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.wrapper_screen_paywall_in_app_en_loading).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_screen_paywall_in_app_en_other_plans).visibility)
        assertTrue(codes.values().isEmpty())
        assertFalse(GlobalContext.get().get<AccessManager>().hasAccess())
    }

    // The other plans come in the config's order; the one tapped is the one bought.
    @Test
    fun aPlanChosenAmongTheOtherPlansIsTheOneBought() {
        val (activity, catalogue) = openPaywall()

        activity.findViewById<View>(R.id.btn_screen_paywall_in_app_en_other_plans).performClick()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val second = sheet.findViewById<View>(R.id.ppv_dialog_three_products_second)!!
        assertEquals("$29.00 per 3 months", second.findViewById<TextView>(R.id.tv_plan_price).text.toString())
        assertEquals("$2.26 per week", second.findViewById<TextView>(R.id.tv_plan_rate).text.toString())

        second.performClick()
        idle()

        assertEquals(listOf(quarterly.sku), catalogue!!.bought)
        assertFalse(sheet.isShowing)
    }

    // Once the store reports the purchase, the paywall is done and leaves.
    @Test
    fun aReportedPurchaseClosesThePaywall() {
        val (activity, catalogue) = openPaywall()

        catalogue!!.reported.onNext(listOf(PurchaseInfo(yearly.sku, "token", "order", true, 1, 1L)))
        idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) !is InAppPaywallScreen)
    }
}

/*
 * Opens the special, renewal and one-time offers in AppActivity, with the container's
 * BillingManager replaced by Watched over the BillingRepository. Watched lists the product ids it
 * is asked to buy. Each test polls, idling the main looper, until the screen's loading wrapper is
 * gone or ten seconds pass, then checks the shown prices and the purchase. Offers are switched on
 * through FirebaseRemoteConfig defaults, which outlive a test and are cleared after each one.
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
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import project.entity.book.Book
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@RunWith(RobolectricTestRunner::class)
class SpecialOfferTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The offer shows the plan's full price and the offer's; the store takes no payment for it.
    @Test
    fun theSpecialOfferShowsBothPricesAndItsPurchaseStaysUnpaid() {
        // The activity is set up first and the BillingManager override is loaded afterwards,
        // before the offer is opened.
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val container = GlobalContext.get()
        val watched = Watched(container.get<BillingRepository>())
        container.loadModules(listOf(module { single<BillingManager> { watched } }), allowOverride = true)
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(PaymentScreens.specialOffer())))
        val until = System.currentTimeMillis() + 10_000
        // The do-while idles at least once. findViewById gives null before the offer is inflated,
        // and null counts as still loading, so the loop runs until the wrapper is GONE or ten
        // seconds pass.
        do { idle(); Thread.sleep(20) } while (activity.findViewById<View>(R.id.wrapper_special_offer_loading)?.visibility != View.GONE && System.currentTimeMillis() < until)

        // The old price is the plan's full yearly price; the price below it is the offer's.
        assertEquals("$59.99 per year", activity.findViewById<TextView>(R.id.tv_special_offer_old_price).text.toString())
        assertEquals("$49.99 per year", activity.findViewById<TextView>(R.id.tv_special_offer_price).text.toString())
        // test() subscribes before the click so that this purchase's response code is recorded.
        val codes = container.get<BillingRepository>().responseCodes().test()
        activity.findViewById<View>(R.id.btn_special_offer_subscribe).performClick()
        idle()
        assertEquals(listOf("headway_annually_49_99_offer"), watched.bought)
        // The store answers BILLING_UNAVAILABLE here, so the purchase grants no access.
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, codes.values().last())
        assertFalse(container.get<AccessManager>().hasAccess())

        activity.findViewById<View>(R.id.btn_special_offer_close).performClick()
        idle()
        // Close leaves the offer: whatever screen follows, it is no longer an OfferFragment.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) !is OfferFragment)
    }

    // With the config's renewal promo on, a returning user whose subscription does not renew meets
    // the renewal offer on home: the offer's plan at its discount from the full plan.
    @Test
    @Config(application = ReturningUserApp::class)
    fun theRenewalPromoOpensTheRenewalOffer() {
        // The defaults are set before the activity is built, so the config read at launch already
        // has the promo on.
        setDefaults(mapOf("config_key_android" to """{"renewalPromo":{"enabled":true}}"""))
        val container = GlobalContext.get()
        val watched = Watched(container.get<BillingRepository>())
        container.loadModules(listOf(module { single<BillingManager> { watched } }), allowOverride = true)
        // Here the override goes in before the activity exists, so home already uses Watched.
        val activity = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val until = System.currentTimeMillis() + 10_000
        do { idle(); Thread.sleep(20) } while (activity.findViewById<View>(R.id.wrapper_loading)?.visibility != View.GONE && System.currentTimeMillis() < until)

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is RenewSubscriptionScreen)
        // The badge is the offer's discount from the full plan: 59.99 − 49.99 = 10, and 10 / 59.99
        // ≈ 16.7%, shown rounded as 17%.
        assertEquals("Save 17%", activity.findViewById<TextView>(R.id.tv_budge).text.toString())
        activity.findViewById<View>(R.id.btn_continue).performClick()
        idle()
        assertEquals(listOf("headway_annually_49_99_offer"), watched.bought)
    }

    // With the one-time offer on, the congratulations on the first book finished open the offer
    // once: its plan's price; subscribe buys it, unpaid.
    @Test
    fun theFirstBookFinishedOpensTheOneTimeOfferOnce() {
        setDefaults(mapOf("one_time_offer_config_android" to """{"enabled":true}"""))
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val container = GlobalContext.get()
        val watched = Watched(container.get<BillingRepository>())
        container.loadModules(listOf(module { single<BillingManager> { watched } }), allowOverride = true)
        val activity = controller.get()
        val navigation = ViewModelProvider(activity)[AppViewModel::class.java].navigation
        // The congratulations on the first finished book, b1, lead to the one-time offer.
        navigation.value = ScreenCommands(arrayOf(Forward(congratScreen(Book(id = "b1")))))
        val until = System.currentTimeMillis() + 10_000
        do { idle(); Thread.sleep(20) } while (activity.findViewById<View>(R.id.wrapper_offer_one_time_loading)?.visibility != View.GONE && System.currentTimeMillis() < until)

        assertEquals("$49.99 per year", activity.findViewById<TextView>(R.id.tv_offer_one_time_price).text.toString())
        activity.findViewById<View>(R.id.btn_offer_one_time_subscribe).performClick()
        idle()
        assertEquals(listOf("headway_annually_49_99_offer"), watched.bought)

        activity.findViewById<View>(R.id.btn_offer_one_time_close).performClick()
        // After the offer has been shown once, a second book's congratulations stay in front: 20
        // rounds of idling and 20 ms sleeps give about 400 ms for any offer to appear.
        navigation.value = ScreenCommands(arrayOf(Forward(congratScreen(Book(id = "b2")))))
        repeat(20) { idle(); Thread.sleep(20) }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is feature.summary_congrat.CongratFragment)
    }

    // Firebase's app, and its config's defaults, outlive a test in the process.
    @After
    fun clearDefaults() = setDefaults(emptyMap())

    /**
     * Replaces the config's defaults and blocks by polling, without idling the looper, until the
     * task completes; an empty map clears them.
     */
    private fun setDefaults(values: Map<String, Any>) {
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        while (!task.isComplete) Thread.sleep(10)
    }
}

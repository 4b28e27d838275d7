/*
 * Checks the two-plan landing that follows the journey when the remote config names two plans. The
 * test sets Firebase Remote Config defaults, launches AppActivity, puts a Watched wrapper in place
 * of the BillingManager and waits for both products. It then replaces the screen with the
 * container's after_journey screen, walks the landing's Compose steps by their texts and checks
 * which plan reaches billing. The @After hook clears the defaults again, since they live on past a
 * single test.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentLandingTest {

    private val plans = arrayOf("headway_annually_89_99_trial7_pro", "headway_3months_29")

    /**
     * Collects the text of every merged semantics node on the landing, each node's parts joined
     * with ", ", so tests can check with in that a line is shown.
     */
    private fun TwoPlanLandingFragment.texts() = ((requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = true).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    // With the config's two plans, both told by the store, the paywall after the journey is the
    // landing: the trial's guide, the reminder, then the main plan; back steps back; a plan picked
    // of the two goes to the store, which takes no payment.
    @Test
    fun theTwoPlanLandingStepsBackAndItsPlanPickedStaysUnpaid() {
        // The products_state_android value is a JSON object naming the plans array's two ids as
        // primary and secondary; it is set before the activity is built.
        setDefaults(mapOf("products_state_android" to """{"primaryProductId":"${plans[0]}","secondaryProductId":"${plans[1]}"}"""))
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val container = GlobalContext.get()
        val watched = Watched(container.get<BillingRepository>())
        container.loadModules(listOf(module { single<BillingManager> { watched } }), allowOverride = true)
        // Waits up to ten seconds of wall-clock time, running the looper and sleeping 20 ms per
        // pass, until PaywallDependencies has products for both ids.
        val until = System.currentTimeMillis() + 10_000
        while (PaywallDependencies.products(*plans.map(::OldProductId).toTypedArray()) == null && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value =
            ScreenCommands(arrayOf(Replace(container.get<Screen>(named("after_journey")))))
        idle()
        val landing = activity.screen() as TwoPlanLandingFragment
        // Subscribed before any purchase, so the last code recorded is the one the tap produces.
        val codes = container.get<BillingRepository>().responseCodes().test()

        assertTrue("How your free trial works" in landing.texts())
        landing.composeClick("Continue")
        assertTrue("We will remind you before your trial ends." in landing.texts())
        landing.composeClick("Continue")
        // After the two guide steps, Not now leads to the main plan's price; back from there
        // returns to the reminder step.
        landing.composeClick("Not now")
        assertTrue("Continue: $89.99" in landing.texts())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue("We will remind you before your trial ends." in landing.texts())
        landing.composeClick("Continue")

        // Other plans, then the $29.00 price, sends the second id to billing, which answers
        // BILLING_UNAVAILABLE, leaving no access and the landing in place.
        landing.composeClick("Other plans")
        landing.composeClick("$29.00")
        assertEquals(listOf(plans[1]), watched.bought)
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, codes.values().last())
        assertFalse(container.get<AccessManager>().hasAccess())
        assertTrue(activity.screen() is TwoPlanLandingFragment)
    }

    // Firebase's app, and its config's defaults, outlive a test in the process.
    @After
    fun clearDefaults() = setDefaults(emptyMap())

    /**
     * Blocks the test thread, polling every 10 ms until the Task completes; whether it succeeded
     * is not checked.
     */
    private fun setDefaults(values: Map<String, Any>) {
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        while (!task.isComplete) Thread.sleep(10)
    }
}

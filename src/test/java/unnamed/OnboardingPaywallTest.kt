/*
 * Takes a new user from the end of the journey to the onboarding paywall, then checks which plan a
 * tap buys and where closing leads. afterTheJourney launches AppActivity and swaps Koin's
 * BillingManager for a Watched wrapper around the BillingRepository. It then replaces the screen
 * with the one given, or the container's after_journey screen, and waits until the paywall's
 * loading view is gone. Tests read watched.bought for the product ids sent to billing, in order.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.github.terrakok.cicerone.Screen
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.books.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OnboardingPaywallTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A new user at the end of the journey: the app goes on to the screen the container names for it. */
    private fun afterTheJourney(
        next: Screen? = null, loading: Int = R.id.wrapper_screen_paywall_onboarding_en_loading,
    ): Pair<AppActivity, Watched> {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val container = GlobalContext.get()
        val watched = Watched(container.get<BillingRepository>())
        // allowOverride replaces the BillingManager definition after setup; the paywall, navigated
        // to afterwards, gets the wrapper.
        container.loadModules(listOf(module { single<BillingManager> { watched } }), allowOverride = true)
        val activity = controller.get()
        // A screen passed by the caller is used; otherwise it is the one the container names
        // after_journey.
        val screen = next ?: container.get<Screen>(named("after_journey"))
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Replace(screen)))
        // Waits on wall-clock time: each pass runs the looper and sleeps 20 ms, until the loading
        // view is GONE or ten seconds pass. A missing view keeps the loop going, since null is not
        // GONE, and a timeout ends the wait without failing, leaving that to the assertions.
        val until = System.currentTimeMillis() + 10_000
        do { idle(); Thread.sleep(20) } while (activity.findViewById<View>(loading)?.visibility != View.GONE && System.currentTimeMillis() < until)
        return activity to watched
    }

    /**
     * The top-level screen, read to see where navigation led.
     */
    private fun AppActivity.screen() = supportFragmentManager.findFragmentById(R.id.fcv_app)

    @Test
    fun afterTheJourneyThePaywallShowsThePlanAndAPurchaseStaysUnpaid() {
        val (activity, watched) = afterTheJourney()
        // Subscribed before the tap, so the test observer records the response codes the purchase
        // produces.
        val codes = GlobalContext.get().get<BillingRepository>().responseCodes().test()

        assertTrue(activity.screen() is PaywallOnboardingFragment)
        val subscribe = activity.findViewById<TextView>(R.id.btn_screen_paywall_onboarding_en_subscribe)
        assertEquals("Continue: $89.99", subscribe.text.toString())
        subscribe.performClick()
        idle()

        assertEquals(listOf("headway_annually_89_99_trial7_pro"), watched.bought)
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, codes.values().last())
        assertFalse(GlobalContext.get().get<AccessManager>().hasAccess())
        assertTrue(activity.screen() is PaywallOnboardingFragment)
    }

    // The other plans are the config's two, in its order; the one tapped is bought. Closing leaves
    // a user with no account on the sign-in after the paywall.
    @Test
    fun anOtherPlanChosenIsTheOneBoughtAndClosingGoesToTheSignIn() {
        val (activity, watched) = afterTheJourney()

        activity.findViewById<View>(R.id.btn_screen_paywall_onboarding_en_other_plans).performClick()
        idle()
        // The other plans open in a bottom sheet, the latest dialog shown; with the config giving
        // two plans, its third slot is GONE.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val second = sheet.findViewById<View>(R.id.ppv_dialog_three_products_second)!!
        assertEquals("$29.00 per 3 months", second.findViewById<TextView>(R.id.tv_plan_price).text.toString())
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.ppv_dialog_three_products_third)!!.visibility)
        // Tapping the 3-month plan buys it straight away, without the subscribe button.
        second.performClick()
        idle()
        assertEquals(listOf("headway_3months_29"), watched.bought)

        // With no account, closing goes to the late sign-in screen.
        activity.findViewById<View>(R.id.btn_screen_paywall_onboarding_en_close).performClick()
        idle()
        assertTrue(activity.screen() is OnboardingAuthLateFragment)
    }

    // The paywall for locales without a trial stacks the plans: the default plan, then the
    // config's two; the plan picked is the one bought.
    @Test
    fun theStackedPlansBuyThePlanPicked() {
        val (activity, watched) = afterTheJourney(
            FragmentScreen("stacked") { PaywallOnboardingNonTrialStackedPlansScreen() },
            R.id.wrapper_screen_paywall_onboarding_non_trial_stacked_plans_loading,
        )
        val subscribe = activity.findViewById<View>(R.id.btn_screen_paywall_onboarding_non_trial_stacked_plans_subscribe)
        // The first subscribe buys the default plan. The third slot holds the config's second
        // plan, 3 months, and subscribing after picking it buys that one, so bought lists both in
        // tap order.
        subscribe.performClick()
        val third = activity.findViewById<View>(R.id.ppv_third_product)
        assertEquals("3 months", third.findViewById<TextView>(R.id.tv_plan_variant_title).text.toString())
        third.performClick()
        subscribe.performClick()
        idle()
        assertEquals(listOf("headway_annually_89_99_trial7_pro", "headway_3months_29"), watched.bought)
    }
}

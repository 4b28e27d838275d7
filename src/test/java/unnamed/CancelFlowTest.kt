/*
 * Drives the cancel subscription flows from the manage subscription screens to their outcomes:
 * reasons, stories, discount paywalls, the store page and the web cancel feedback. manage()
 * launches AppActivity and replaces the container's BillingManager with a Watched that reports the
 * given SKU as owned and records what is bought. It then opens the manage screen and waits for the
 * plan to load. The web tests instead replace UserManager with a stub emitting an active,
 * auto-renewing user. The billing service and the web billing service are unavailable in this
 * environment, so purchases and web cancels end in their error answers.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.AppActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.github.terrakok.cicerone.Forward
import com.miretra.books.R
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
import project.entity.system.PurchaseInfo
import project.entity.user.SubscriptionStatus
import project.entity.user.User
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CancelFlowTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles and sleeps 20 ms at least once, then repeats until done() holds or 10 seconds pass. It
     * returns without failing on timeout, so the assertions that follow report any problem.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        do { idle(); Thread.sleep(20) } while (!done() && System.currentTimeMillis() < until)
    }

    /** Manage subscription opened for a user whom the store (by the test) reports owning [sku]. */
    private fun manage(sku: String): Pair<AppActivity, Watched> {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val container = GlobalContext.get()
        // The Watched wraps the container's real BillingRepository. The purchase is pushed into
        // reported before the screen subscribes.
        val watched = Watched(container.get<BillingRepository>())
        watched.reported.onNext(listOf(PurchaseInfo(sku, "token", "order", true, 1, 1_700_000_000_000L)))
        // The override is loaded before the navigation command, so the manage screen created
        // afterwards gets the Watched.
        container.loadModules(listOf(module { single<BillingManager> { watched } }), allowOverride = true)
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(PaymentScreens.manage())))
        // The plan row shows "-" until the purchase is resolved. Waiting for another value means
        // the screen has loaded.
        settle { activity.info(R.id.info_current_plan) != "-" }
        return activity to watched
    }

    /**
     * Each info row includes a tv_info_value text. A missing row or text gives null.
     */
    private fun AppActivity.info(id: Int) = findViewById<View>(id)?.findViewById<TextView>(R.id.tv_info_value)?.text?.toString()

    private fun AppActivity.screen() = supportFragmentManager.findFragmentById(R.id.fcv_app)

    /** From manage subscription, cancel, the first reason, then continue cancelling past the stories. */
    private fun AppActivity.cancelForTheFirstReason() {
        giveTheFirstReason()
        findViewById<View>(R.id.btn_cancel_sub).performClick()
        idle()
    }

    private fun AppActivity.giveTheFirstReason() {
        findViewById<View>(R.id.btn_cancel_subscription).performClick()
        idle()
        assertTrue(screen() is CancelSubscriptionReasonFragment)
        // Continue stays disabled until a reason is picked.
        assertFalse(findViewById<View>(R.id.btn_continue_canceling).isEnabled)
        val reasons = findViewById<RecyclerView>(R.id.rv_reason)
        reasons.measure(0, 0)
        // The reason list must be measured and laid out before its first row exists to be clicked.
        reasons.layout(0, 0, 1000, 2000)
        reasons.getChildAt(0).performClick()
        idle()
        findViewById<View>(R.id.btn_continue_canceling).performClick()
        idle()
        assertTrue(screen() is CancelSubscriptionStoriesFragment)
    }

    // The stories answer too expensive with its own word; next marks the stories reached; keep
    // leaves the flow for manage subscription.
    @Test
    fun theStoriesGoOnAndKeepLeavesTheFlow() {
        val (activity, _) = manage("headway_monthly_12_99_pro1")
        activity.giveTheFirstReason()
        assertEquals(activity.getString(R.string.cancel_subscription_story_discount_desc_too_expensive), activity.findViewById<TextView>(R.id.tv_discount_desc).text.toString())
        val marks = activity.findViewById<android.view.ViewGroup>(R.id.wrapper_progresses)
        // Prev on the first story stays put. Next then moves to the second story, marking the
        // first two as reached.
        activity.findViewById<View>(R.id.btn_story_prev).performClick()
        activity.findViewById<View>(R.id.btn_story_next).performClick()
        idle()
        assertEquals(listOf(true, true, false, false, false), (0 until marks.childCount).map { marks.getChildAt(it).isSelected })
        assertEquals(1, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_stories).currentItem)

        activity.findViewById<View>(R.id.btn_keep_sub).performClick()
        idle()
        assertTrue(activity.screen() is ManageSubscriptionFragment)
    }

    // A monthly plan gets the 70% offer, which the store answers unpaid.
    @Test
    fun aMonthlyPlanCancelledGetsTheLimitedOffer() {
        val (activity, watched) = manage("headway_monthly_12_99_pro1")
        assertEquals("Monthly", activity.info(R.id.info_current_plan))

        activity.cancelForTheFirstReason()
        // The offer screen shows a loading wrapper until its products arrive. Waiting for it to
        // become GONE ensures the price is filled in.
        settle { activity.findViewById<View>(R.id.wrapper_screen_paywall_offer_70_on_cancel_loading)?.visibility == View.GONE }
        assertTrue(activity.screen() is OfferOnCancelPaywallScreen)
        assertEquals("$49.99 per year", activity.findViewById<TextView>(R.id.tv_screen_paywall_offer_70_on_cancel_price).text.toString())

        // Subscribed before the click, so the code from this purchase is the last one seen.
        val codes = GlobalContext.get().get<BillingRepository>().responseCodes().test()
        activity.findViewById<View>(R.id.btn_screen_paywall_offer_70_on_cancel_subscribe).performClick()
        idle()
        assertEquals(listOf("headway_annually_49_99_offer"), watched.bought)
        // The Watched recorded the offer SKU. The store answers that billing is unavailable, so
        // nothing is paid.
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, codes.values().last())
    }

    // A yearly plan gets the 50% offer: the yearly plan at its first-year price.
    @Test
    fun aYearlyPlanCancelledGetsTheFirstYearAtHalfPrice() {
        val (activity, watched) = manage("headway_annually_89_99_trial7_pro")

        activity.cancelForTheFirstReason()
        settle { activity.findViewById<View>(R.id.wrapper_screen_paywall_offer_on_cancel_proposal_loading)?.visibility == View.GONE }
        assertTrue(activity.screen() is PaywallOfferOnCancelScreen)
        assertEquals("$59.99 per year", activity.findViewById<TextView>(R.id.tv_screen_paywall_offer_on_cancel_proposal_old_price).text.toString())
        // The old price is the full yearly price, and the offer shows half of it for the first
        // year.
        assertEquals("$29.99 for the first year", activity.findViewById<TextView>(R.id.tv_screen_paywall_offer_on_cancel_proposal_price).text.toString())

        activity.findViewById<View>(R.id.btn_screen_paywall_offer_on_cancel_proposal_subscribe).performClick()
        idle()
        assertEquals(listOf("headway_annually_59_99_pro"), watched.bought)
    }

    // A yearly plan already at 70% off gets no offer: the flow ends on how to cancel in the store.
    @Test
    fun aPlanWithoutOfferEndsOnHowToCancel() {
        val (activity, _) = manage("headway_annually_29_99_70_off")

        activity.cancelForTheFirstReason()
        assertTrue(activity.screen() is HowCancelSubFragment)
        activity.findViewById<View>(R.id.btn_how_cancel_sub_open_store).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The store button opens the Play subscriptions page in a view intent.
        assertTrue(opened.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))
    }

    // A web subscription that the account's profile says renews shows active; cancel asks to
    // confirm, then why; the web billing service is not here, so the cancel is said to fail.
    @Test
    fun theWebCancelAsksWhyAndSaysWhenItFails() {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val subscribed = User(subscriptionStatus = SubscriptionStatus(isActive = true, isAutoRenewing = true))
        // The stub's observeUser emits the subscribed user once. It is loaded after the activity
        // starts but before the web manage screen is opened.
        GlobalContext.get().loadModules(listOf(module { single<UserManager> { object : UserManager { override fun observeUser() = Observable.just(subscribed) } } }), allowOverride = true)
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(PaymentScreens.manageWeb())))
        idle()
        assertEquals("Active", activity.info(R.id.info_subscription_status_manage_sub_app_to_web))

        activity.findViewById<View>(R.id.btn_cancel_subscription_manage_sub_app_to_web).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.screen() is UnsubscribeWebFeedbackFragment)
        val send = activity.findViewById<View>(R.id.btn_unsubscribe_web_feedback_send)
        // Send stays disabled until a reason is typed.
        assertFalse(send.isEnabled)
        activity.findViewById<TextView>(R.id.et_unsubscribe_web_feedback_reason).text = "Too expensive"
        send.performClick()
        idle()
        assertEquals(
            "The subscription could not be cancelled: The web billing service is not available",
            activity.findViewById<TextView>(R.id.tv_unsubscribe_web_feedback_error).text.toString(),
        )
    }

    // The screen is re-created (turned) while the cancel is sent: its answer reaches the new screen.
    @Test
    fun theWebCancelsAnswerReachesTheScreenAfterARecreate() {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val subscribed = User(subscriptionStatus = SubscriptionStatus(isActive = true, isAutoRenewing = true))
        GlobalContext.get().loadModules(listOf(module { single<UserManager> { object : UserManager { override fun observeUser() = Observable.just(subscribed) } } }), allowOverride = true)
        ViewModelProvider(controller.get())[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(PaymentScreens.manageWeb())))
        idle()
        controller.get().findViewById<View>(R.id.btn_cancel_subscription_manage_sub_app_to_web).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        controller.get().findViewById<TextView>(R.id.et_unsubscribe_web_feedback_reason).text = "Too expensive"
        val unhandled = mutableListOf<Throwable>()
        // Collects Rx errors that reach no subscriber, such as an answer arriving after its screen
        // was destroyed. The list must stay empty.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            controller.get().findViewById<View>(R.id.btn_unsubscribe_web_feedback_send).performClick()
            // The activity is re-created while the cancel request is in flight, so its answer has
            // to reach the new screen.
            controller.recreate()
            idle()
            assertEquals(emptyList<Throwable>(), unhandled)
            assertEquals(
                "The subscription could not be cancelled: The web billing service is not available",
                controller.get().findViewById<TextView>(R.id.tv_unsubscribe_web_feedback_error).text.toString(),
            )
        } finally {
            // The global handler is reset even when an assertion fails, so other tests keep the
            // default.
            RxJavaPlugins.reset()
        }
    }

    // Back from the offer, the stories show again with the daily insights story's texts filled in.
    @Test
    fun theDailyInsightsStoryIsFilledAgainAfterComingBackFromTheOffer() {
        val (activity, _) = manage("headway_monthly_12_99_pro1")
        activity.giveTheFirstReason()
        // Two nexts move past the first stories before continuing the cancel to the offer.
        repeat(2) { activity.findViewById<View>(R.id.btn_story_next).performClick(); idle() }
        activity.findViewById<View>(R.id.btn_cancel_sub).performClick()
        settle { activity.screen() is OfferOnCancelPaywallScreen }
        assertTrue(activity.screen() is OfferOnCancelPaywallScreen)

        // Popping the offer returns to the stories fragment, whose child fragments are re-created.
        activity.supportFragmentManager.popBackStackImmediate()
        idle()
        val stories = activity.screen() as CancelSubscriptionStoriesFragment
        val shown = stories.childFragmentManager.fragments
            .filterIsInstance<CancelSubscriptionStoryDailyInsightFragment>().mapNotNull { it.view }
        assertTrue(shown.isNotEmpty())
        // Each daily insight story that has a view shows a non-empty title again.
        shown.forEach { assertTrue(it.findViewById<TextView>(R.id.tv_title).text.isNotEmpty()) }
    }
}

package unnamed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.AppActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import com.miretra.books.presentation.screens.landing.payment_before_after.PaymentBeforeAfterViewModel
import com.miretra.books.presentation.screens.landing.payment_progress.list_goals.PaymentInitialProgressWithListOfGoalsViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import project.entity.system.PurchaseInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import project.billing.entities.Subscription
import org.junit.Assert.assertNull

@RunWith(RobolectricTestRunner::class)
class LandingPaywallsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app started, then [screen] opened over it; waits until the store's plans show. */
    private fun open(setUp: () -> Unit = {}, screen: () -> androidx.fragment.app.Fragment): Pair<AppActivity, Watched> {
        val controller = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val container = GlobalContext.get()
        val watched = Watched(container.get<BillingRepository>())
        container.loadModules(listOf(module { single<BillingManager> { watched }; single { AccessManager(get(), get(), get()) } }), allowOverride = true)
        setUp()
        val activity = controller.get()
        ViewModelProvider(activity)[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(FragmentScreen { screen() })))
        val until = System.currentTimeMillis() + 10_000
        do { idle(); Thread.sleep(20) } while (activity.findViewById<TextView>(R.id.tv_plain_paywall_plans)?.text.isNullOrEmpty() && System.currentTimeMillis() < until)
        return activity to watched
    }

    // The triple-plan landing shows its three plans with their prices; subscribe buys the main
    // plan, which the store leaves unpaid; a purchase the store reports goes home.
    @Test
    fun theLandingShowsItsPlansBuysTheMainOneAndAPurchaseGoesHome() {
        val (activity, watched) = open { PaymentTriplePlanFragment() }

        assertEquals(
            "Yearly: $89.99 per year\n3 months: $29.00 per 3 months\nMonthly: $12.99 per month",
            activity.findViewById<TextView>(R.id.tv_plain_paywall_plans).text.toString(),
        )
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        idle()
        assertEquals(listOf("headway_annually_89_99_trial7_pro"), watched.bought)

        watched.reported.onNext(listOf(PurchaseInfo("headway_annually_89_99_trial7_pro", "token", "order", true, 1, 1L)))
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is HomeFragment)
    }

    // The onboarding paywall whose call names its plan shows the main and the other plan; subscribe buys the main one.
    @Test
    fun theOnboardingCtaPaywallShowsItsTwoPlansAndBuysTheMainOne() {
        val (activity, watched) = open { OnboardingPaywallCtaEspScreen() }

        assertEquals(
            "Yearly: $89.99 per year\n3 months: $29.00 per 3 months",
            activity.findViewById<TextView>(R.id.tv_plain_paywall_plans).text.toString(),
        )
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_annually_89_99_trial7_pro"), watched.bought)
    }

    // The three-tariffs paywall shows once the store has both plans and the one-time product.
    @Test
    fun theThreeTariffsPaywallShowsItsPlansAndTheOneTimeProduct() {
        val (activity, watched) = open { OnboardingPaywallThreeTariffsScreen() }

        assertEquals(
            "Yearly: $89.99 per year\nMonthly: $12.99 per month\nInfographics: $29.99",
            activity.findViewById<TextView>(R.id.tv_plain_paywall_plans).text.toString(),
        )
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_annually_89_99_trial7_pro"), watched.bought)
    }

    // The Spanish three-tariffs paywall shows once the store has its three plans and the promotion.
    @Test
    fun theSpanishThreeTariffsPaywallShowsItsThreePlansAndThePromotion() {
        val (activity, watched) = open { OnboardingPaywallThreeTariffsEspScreen() }

        assertEquals(
            "Yearly: $79.99 per year\n3 months: $29.00 per 3 months\nMonthly: $12.99 per month\nInfographics: $14.99",
            activity.findViewById<TextView>(R.id.tv_plain_paywall_plans).text.toString(),
        )
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_annually_79_99_es_trial"), watched.bought)
    }

    // The monthly-trial paywall offers the trial first; the other-plan button switches to the plan without one, which subscribe buys.
    @Test
    fun theMonthlyTrialPaywallSwitchesToTheOtherPlanAndBuysIt() {
        val (activity, watched) = open { OnboardingPaywallMonthlyTrialLatamScreen() }
        val plans = activity.findViewById<TextView>(R.id.tv_plain_paywall_plans)

        assertEquals("Monthly: $12.99 per month", plans.text.toString())
        activity.findViewById<View>(R.id.btn_plain_paywall_other).performClick()
        idle()
        assertEquals("Yearly: $59.99 per year", plans.text.toString())
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_annually_59_99_pro"), watched.bought)
    }

    // The Spanish paywall with its other plans behind a button shows the monthly and the half-price yearly plan; subscribe buys the monthly one.
    @Test
    fun theOtherPlansButtonPaywallShowsItsTwoPlansAndBuysTheMonthlyOne() {
        val (activity, watched) = open { OnboardingPaywallOtherPlansBtnCopyEspScreen() }

        assertEquals(
            "Monthly: $12.99 per month\nYearly: $44.99 per year",
            activity.findViewById<TextView>(R.id.tv_plain_paywall_plans).text.toString(),
        )
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_monthly_12_99_trial7"), watched.bought)
    }

    // The emotional-header paywall shows the default plan's price once the store has it; subscribe buys that plan.
    @Test
    fun theEmotionalHeaderPaywallShowsTheDefaultPlansPriceAndBuysIt() {
        val (activity, watched) = open { OnboardingPaywallEmotionalHeaderScreen() }

        assertEquals("$89.99", activity.findViewById<TextView>(R.id.tv_plain_paywall_plans).text.toString())
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_annually_89_99_trial7_pro"), watched.bought)
    }

    // The Spanish control paywall shows its plan and the extra one once the store has them; subscribe buys its plan.
    @Test
    fun theSpanishControlPaywallShowsItsPlanAndTheExtraOneAndBuysItsPlan() {
        val (activity, watched) = open { OnboardingPaywallControlEspScreen() }
        val until = System.currentTimeMillis() + 20_000
        val plans = activity.findViewById<TextView>(R.id.tv_plain_paywall_plans)
        while (plans.text.lines().size < 2 && System.currentTimeMillis() < until) { idle(); Thread.sleep(20) }

        assertEquals("Yearly: $79.99\n3 months: $29.00", plans.text.toString())
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_annually_79_99_es_trial"), watched.bought)
    }

    // The infographics offer shows its plan and buys it; once a purchase gives access, the gift's
    // modal takes its place, asks for an email (the user has none) and shows it confirmed.
    @Test
    fun theInfographicsOfferOpensTheGiftOnceBoughtAndConfirmsTheEmailGiven() {
        val (activity, watched) = open { SpecialOfferInfographicFragment() }

        assertEquals("Monthly: $12.99 per month", activity.findViewById<TextView>(R.id.tv_plain_paywall_plans).text.toString())
        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_monthly_12_99_pro1"), watched.bought)

        watched.reported.onNext(listOf(PurchaseInfo("headway_monthly_12_99_pro1", "token", "order", true, 1, 1L)))
        val until = System.currentTimeMillis() + 20_000
        do { idle(); Thread.sleep(20) } while (activity.supportFragmentManager.findFragmentById(R.id.fcv_app) !is InfographicModal && System.currentTimeMillis() < until)
        val text = activity.findViewById<TextView>(R.id.tv_infographic_modal_text)
        assertEquals("Where should we send your infographics?", text.text.toString())
        activity.findViewById<EditText>(R.id.et_infographic_modal_email).setText("reader@example.com")
        activity.findViewById<View>(R.id.btn_infographic_modal_send).performClick()
        idle()
        assertEquals("Your infographics go to reader@example.com", text.text.toString())
    }

    // The before-and-after landing, once bought, greets the user when the config says so; continue goes home.
    @Test
    fun theBeforeAndAfterLandingGreetsOnceBoughtAndGoesHome() {
        val greeting = {
            GlobalContext.get().get<SessionStoreImpl>().prefs.edit().putInt("count_session", 1).commit()
            val real = GlobalContext.get().get<RemoteConfig>()
            val config = object : RemoteConfig by real {
                override fun greetingsConfig() = Greetings(true)
            }
            GlobalContext.get().loadModules(listOf(module { viewModel { PaymentBeforeAfterViewModel(get(), config, get(), get(), get(), get()) } }), allowOverride = true)
        }
        val (activity, watched) = open(greeting) { PaymentBeforeAfterFragment() }

        activity.findViewById<View>(R.id.btn_plain_paywall_subscribe).performClick()
        assertEquals(listOf("headway_annually_89_99_trial7_pro"), watched.bought)
        watched.reported.onNext(listOf(PurchaseInfo("headway_annually_89_99_trial7_pro", "token", "order", true, 1, 1L)))
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is GreetingsFragment)
        activity.findViewById<View>(R.id.btn_greetings_continue).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is HomeFragment)
    }

    // The in-app legal guide shows the main plan and the three offers; it leaves for home once the
    // subscription is active and renewing.
    @Test
    fun theInAppGuideLeavesForHomeOnceTheSubscriptionIsActive() {
        val (activity, watched) = open { PaymentInAppLegalGuideFragment() }

        assertEquals(4, activity.findViewById<TextView>(R.id.tv_plain_paywall_plans).text.lines().size)
        watched.reported.onNext(listOf(PurchaseInfo("headway_annually_89_99_trial7_pro", "token", "order", true, 1, 1L)))
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is HomeFragment)
    }

    // A store that has neither of the before-and-after landing's other plans leaves its pair of
    // plans empty, and the failed lookup reaches no global error handler.
    @Test
    fun theBeforeAndAfterLandingLeavesThePairEmptyWhenTheStoreLacksItsPlans() {
        Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            val container = GlobalContext.get()
            val store = container.get<BillingRepository>()
            val lacking = object : BillingManager by store {
                override fun getSubscriptions(vararg skus: String): Single<List<Subscription>> = Single.just(emptyList())
            }
            val model = PaymentBeforeAfterViewModel(lacking, container.get(), container.get(), container.get(), container.get(), Schedulers.trampoline())
            assertNull(model.skuPair.value)
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    // The initial-progress landing with a list of goals pairs its two other plans from the store.
    @Test
    fun theListOfGoalsLandingPairsItsOtherPlans() {
        Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        idle()
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            val c = GlobalContext.get()
            val model = PaymentInitialProgressWithListOfGoalsViewModel(c.get(), c.get(), c.get(), c.get(), c.get(), c.get(), Schedulers.trampoline())
            idle()
            assertEquals(emptyList<Throwable>(), unhandled)
            assertEquals("3 months", model.pairLiveData.value?.first?.title)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}

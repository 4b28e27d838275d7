/*
 * Registers the paywall and subscription view models, stores and repositories in a Koin module,
 * and names the paywall screens the app routes to. A viewModel entry makes one view model for each
 * owner that asks, a single entry makes one shared instance, and a factory makes a new instance on
 * each request. Each get() is resolved by type when the entry is built, so its arguments must
 * match its constructor, and every type it asks for must be registered. PaymentScreens builds
 * Cicerone screens by key, and its backTo and open post commands to the activity's AppViewModel.
 */
package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.presentation.screens.landing.payment_accent_other_plans.PaymentAccentOtherPlansViewModel
import com.miretra.books.presentation.screens.landing.payment_trial_other_plans.PaymentTrialOtherPlansViewModel
import com.miretra.books.presentation.screens.landing.payment_triple_plan.PaymentTriplePlanViewModel
import com.miretra.books.presentation.screens.landing.payment_bottom_button.PaymentBottomButtonViewModel
import com.miretra.books.presentation.screens.landing.payment_combination.PaymentCombinationViewModel
import com.miretra.books.presentation.screens.landing.payment_old.PaymentOldViewModel
import com.miretra.books.presentation.screens.landing.payment_split.PaymentSplitViewModel
import com.miretra.books.presentation.screens.landing.payment_email.PaymentBeforeAfterWithEmailViewModel
import com.miretra.books.presentation.screens.landing.payment_before_after.PaymentBeforeAfterViewModel
import com.miretra.books.presentation.screens.landing.payment_progress_price_disc.PaymentProgressPriceDiscriminationViewModel
import com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals.PaymentPriceDiscriminationWithBlueGoalsViewModel
import com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals.PaymentPriceDiscriminationWithListOfGoalsViewModel
import com.miretra.books.presentation.screens.landing.payment_progress.list_goals.PaymentInitialProgressWithListOfGoalsViewModel
import com.miretra.books.presentation.screens.landing.payment_progress.blue_goals.PaymentInitialProgressWithBlueGoalsViewModel
import com.miretra.books.presentation.screens.landing.payment_progress.PaymentInitialProgressViewModel
import com.miretra.books.presentation.screens.payment.payment_inapp_guide.PaymentInAppGuideViewModel
import com.miretra.books.presentation.screens.payment.special_offer_with_benefits.SpecialOfferWithBenefitsViewModel
import com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide.PaymentInAppLegalGuideViewModel
import com.miretra.books.presentation.screens.landing.paywall_price_disc.PaymentPriceDiscriminationViewModel
import com.miretra.books.presentation.screens.landing.paywall_steps.comparison_table.PaymentTableStepViewModel
import com.miretra.books.presentation.screens.landing.paywall_steps.paywall.PaymentFinalStepViewModel
import com.miretra.books.presentation.screens.payment.special_offer_infographic.SpecialOfferInfographicViewModel
import com.miretra.books.presentation.screens.payment.special_offer_infographic.confirm_infographic.ConfirmInfographicViewModel
import com.miretra.books.presentation.screens.payment.special_offer_with_badge.SpecialOfferWithBadgeViewModel
import feature.inapp_payment.control.PaymentInAppControlViewModel
import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Screen
import feature.cancel_sub.how_cancel.HowCancelSubViewModel
import feature.cancel_sub.offer.monthly.MonthlyPlansViewModel
import feature.inapp_payment.horizontal.PaymentInAppHorizontalViewModel
import feature.inapp_payment.monthly_trial_latam.PaymentInAppMonthlyTrialLatamViewModel
import feature.infographic_upsell.InfographicsUpsellOfferViewModel
import feature.pricing.survey.PricingSurveyViewModel
import feature.pricing.survey.open_question.PricingSurveyQuestionViewModel
import feature.special_offer.free_trial_guide.SpecialOfferFreeTrialGuideViewModel
import feature.special_offer.monthly_trial_latam.SpecialOfferMonthlyTrialLatamViewModel
import feature.special_offer.timer.SpecialOfferTimerViewModel
import feature.cancel_sub.offer.change.ChangeOfferViewModel
import feature.cancel_sub.offer.limited.LimitedOfferViewModel
import feature.cancel_sub.reason.CancelSubscriptionReasonViewModel
import feature.manage_sub.ManageInAppSubscriptionViewModel
import flow.payment.PaymentViewModel
import feature.offer_one_time.first_summary_finish.FirstSummaryFinishOfferViewModel
import feature.manage_sub.web.ManageWebSubscriptionViewModel
import feature.manage_sub.web.UnsubscribeWebFeedbackViewModel
import feature.special_offer.control.SpecialOfferControlViewModel
import org.koin.core.qualifier.named
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import kotlinx.coroutines.rx3.asFlow

/** The paywalls' view models and the user's properties, made by the dependency container. */
val paymentModule = module {
    // Built once with the application context, then shared by everything that asks for it.
    single { UserPropertiesStore(androidContext()) }
    // If no definition exists for one of these types, the lookup fails when this view model is
    // first requested, not when the module loads.
    viewModel { PaymentInAppControlViewModel(get(), get(), get(), get(), get()) }
    viewModel { OnboardingPaywallControlViewModel(get(), get(), get(), get(), get(), get()) }
    // TwoPlanLandingViewModel has four dependencies, all found by type.
    viewModel { TwoPlanLandingViewModel(get(), get(), get(), get()) }
    viewModel { ManageInAppSubscriptionViewModel(get(), get(), get(), get(), get()) }
    viewModel { CancelSubscriptionReasonViewModel(get(), get(), get()) }
    viewModel { LimitedOfferViewModel(get(), get(), get(), get()) }
    viewModel { ChangeOfferViewModel(get(), get(), get(), get()) }
    // HowCancelSubViewModel takes one dependency.
    viewModel { HowCancelSubViewModel(get()) }
    viewModel { MonthlyPlansViewModel(get(), get(), get(), get()) }
    viewModel { PaymentInAppHorizontalViewModel(get(), get(), get(), get(), get()) }
    viewModel { PaymentInAppMonthlyTrialLatamViewModel(get(), get(), get(), get(), get()) }
    viewModel { SpecialOfferFreeTrialGuideViewModel(get(), get(), get(), get(), get()) }
    // Built once with the application context. SpecialOfferInfographicViewModel, the next entry,
    // takes nine dependencies.
    single { InfographicStore(androidContext()) }
    viewModel { SpecialOfferInfographicViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ConfirmInfographicViewModel(get(), get(), get(), get()) }
    viewModel { SpecialOfferWithBadgeViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    // Built once with the application context.
    single { OfferTimerStore(androidContext()) }
    // The offer SKU is read from the config snapshot when the view model is made, so a later
    // config change does not reach a view model that already exists. The cast throws if the store
    // returns something other than a ConfigSnapshot.
    viewModel { SpecialOfferTimerViewModel((get<RemoteConfigStore>().get(ConfigSnapshot::class) as ConfigSnapshot).offerSku, get(), get(), get(), get(), get()) }
    // The caller must pass altPricing as a parameter, for example with parametersOf(true). It is
    // taken by position, and a request without it fails.
    viewModel { (altPricing: Boolean) -> SpecialOfferMonthlyTrialLatamViewModel(altPricing, get(), get(), get(), get(), get()) }
    viewModel { InfographicsUpsellOfferViewModel(get(), get(), get(), get(), get()) }
    viewModel { PricingSurveyViewModel(get(), get()) }
    viewModel { PricingSurveyQuestionViewModel(get(), get()) }
    // These landing view models each take six dependencies, all found by type.
    viewModel { PaymentAccentOtherPlansViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentTrialOtherPlansViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentTriplePlanViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentBottomButtonViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentCombinationViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentOldViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentSplitViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentPriceDiscriminationViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentBeforeAfterWithEmailViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentBeforeAfterViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentProgressPriceDiscriminationViewModel(get(), get(), get(), get(), get()) }
    // These four take seven dependencies each.
    viewModel { PaymentPriceDiscriminationWithBlueGoalsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentPriceDiscriminationWithListOfGoalsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentInitialProgressWithListOfGoalsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentInitialProgressWithBlueGoalsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentInitialProgressViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentInAppGuideViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PaymentInAppLegalGuideViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { SpecialOfferWithBenefitsViewModel(get(), get(), get(), get(), get()) }
    // PaymentTableStepViewModel takes one dependency.
    viewModel { PaymentTableStepViewModel(get()) }
    viewModel { PaymentFinalStepViewModel(get(), get(), get(), get(), get(), get()) }
    // The reason is passed as a parameter and goes last to StoryRenderer. It is the same index
    // that cancelStories takes.
    viewModel { (reason: Int) -> StoryRenderer(get(), get(), get(), reason) }
    // One WebSubscriptionProvider for the whole container.
    single { WebSubscriptionProvider(get()) }
    // PaymentViewModel takes no dependencies.
    viewModel { PaymentViewModel() }
    // The view model of the one-time offer after the first book is finished.
    viewModel { FirstSummaryFinishOfferViewModel(get(), get(), get(), get(), get()) }
    viewModel { ManageWebSubscriptionViewModel(get(), get(), get()) }
    viewModel { UnsubscribeWebFeedbackViewModel(get(), get(), get()) }
    // Both values are taken by position from the caller's parameters. A null sku falls back to the
    // config's offer SKU: (null, "x") buys the config's plan with source "x", while ("s", "x")
    // uses "s". The source is passed on unchanged.
    viewModel { (sku: String?, source: String) ->
        val offerSku = sku ?: (get<RemoteConfigStore>().get(ConfigSnapshot::class) as ConfigSnapshot).offerSku
        SpecialOfferControlViewModel(offerSku, source, get(), get(), get(), get(), get())
    }
    // The journey's end opens the onboarding paywall (MainRouterScreen's choice when the user has
    // no other paywall state).
    factory<Screen>(named("after_journey")) { MainRouterScreen(28) }
    // The paywall tracker: the landings' events, by the paywall's product id, to the backend.
    single { PaymentsSettingsRepository(androidContext(), get()) }
    // A single PaywallRemoteRepository with two dependencies.
    single { PaywallRemoteRepository(get(), get()) }
    // The BillingManager is looked up inside the lambda, so it is resolved each time the notifier
    // runs the lambda, not when the notifier is built. Its purchases Observable is turned into a
    // Flow with asFlow.
    single { ChangeNotifier { get<BillingManager>().purchases().asFlow() } }
    // One UserSettingsManager with six dependencies.
    single { UserSettingsManager(get(), get(), get(), get(), get(), get()) }
}

/** The paywall screens the app routes to. */
object PaymentScreens {
    /** The in-app paywall, over what the user was looking at (a locked book, for one). */
    @JvmStatic
    fun inApp() = FragmentScreen("payment_in_app") { InAppPaywallScreen() }

    /** The paywall after the onboarding journey. */
    @JvmStatic
    fun onboarding() = FragmentScreen("payment_onboarding") { PaywallOnboardingFragment() }

    /** The special offer, on the config's offer plan. */
    @JvmStatic
    fun specialOffer(): FragmentScreen = MainRouterScreen(23)

    /** Manage subscription: its status, plan and next billing date; change plan, cancel. */
    @JvmStatic
    fun manage() = FragmentScreen("manage_subscription") { ManageSubscriptionFragment() }

    /** The one-time offer after the first book finished. */
    @JvmStatic
    fun oneTimeOffer() = FragmentScreen("offer_one_time") { OneTimeOfferFragment() }

    /** The renewal offer, for a user whose subscription no longer renews. */
    @JvmStatic
    fun renewOffer(): FragmentScreen = FragmentFactory2(null, 1)

    /** Manage a subscription bought on the web: its status, and its cancel. */
    @JvmStatic
    fun manageWeb() = FragmentScreen("manage_web_subscription") { ManageWebSubscriptionFragment() }

    /** The web cancel's feedback, where the web subscription is cancelled. */
    @JvmStatic
    fun webFeedback() = FragmentScreen("unsubscribe_web_feedback") { UnsubscribeWebFeedbackFragment() }

    /** The first step of the cancel flow: why the user cancels. */
    @JvmStatic
    fun cancelReason() = FragmentScreen("cancel_subscription_reason") { CancelSubscriptionReasonFragment() }

    /** The cancel flow's stories, after the reason (its index in the reasons) was given. */
    @JvmStatic
    fun cancelStories(reason: Int) = FragmentScreen("cancel_subscription_stories") { CancelSubscriptionStoriesFragment.create(reason) }

    /** The screen a cancel-flow route opens: the 50% or 70% offer, or how to cancel. */
    @JvmStatic
    fun cancelRoute(route: Any?): Screen? = when (route) {
        // The three route objects map to their screens. Any other value, null included, gives
        // null, which the caller must handle.
        FiftyOfferRoute -> FragmentScreen("offer_50_on_cancel") { PaywallOfferOnCancelScreen() }
        SeventyOfferRoute -> FragmentScreen("offer_70_on_cancel") { OfferOnCancelPaywallScreen() }
        NoOfferRoute -> FragmentScreen("how_cancel_sub") { HowCancelSubFragment() }
        else -> null
    }

    /** Leaves the cancel flow, the subscription kept: back to manage subscription. */
    fun keepSubscription(from: Fragment) = backTo(from, manage())

    /** Goes back to [screen], closing the screens opened over it. */
    fun backTo(from: Fragment, screen: Screen) {
        // The AppViewModel is taken from the activity, so every fragment of that activity posts to
        // the same navigation. Cicerone's BackTo looks for the screen by key, so manage() must
        // give the same key, "manage_subscription", as the screen opened before.
        ViewModelProvider(from.requireActivity())[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(BackTo(screen)))
    }

    /** Opens [screen] over the app's current one, as the app's navigation does. */
    fun open(from: Fragment, screen: Screen) {
        // Forward adds the screen on top of the current chain, so back returns to the screen that
        // was showing.
        ViewModelProvider(from.requireActivity())[AppViewModel::class.java].navigation.value = ScreenCommands(arrayOf(Forward(screen)))
    }
}

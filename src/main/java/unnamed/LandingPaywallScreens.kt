package unnamed

import com.miretra.books.R
import com.miretra.books.presentation.screens.landing.payment_accent_other_plans.PaymentAccentOtherPlansViewModel
import com.miretra.books.presentation.screens.landing.payment_trial_other_plans.PaymentTrialOtherPlansViewModel
import com.miretra.books.presentation.screens.landing.payment_triple_plan.PaymentTriplePlanViewModel
import com.miretra.books.presentation.screens.landing.payment_bottom_button.PaymentBottomButtonViewModel
import com.miretra.books.presentation.screens.landing.payment_combination.PaymentCombinationViewModel
import com.miretra.books.presentation.screens.landing.payment_old.PaymentOldViewModel
import com.miretra.books.presentation.screens.landing.payment_split.PaymentSplitViewModel
import com.miretra.books.presentation.screens.landing.paywall_price_disc.PaymentPriceDiscriminationViewModel
import androidx.lifecycle.LiveData
import com.miretra.books.presentation.screens.landing.payment_email.PaymentBeforeAfterWithEmailViewModel
import com.miretra.books.presentation.screens.landing.payment_before_after.PaymentBeforeAfterViewModel
import com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals.PaymentPriceDiscriminationWithBlueGoalsViewModel
import com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals.PaymentPriceDiscriminationWithListOfGoalsViewModel
import com.miretra.books.presentation.screens.landing.payment_progress.list_goals.PaymentInitialProgressWithListOfGoalsViewModel
import com.miretra.books.presentation.screens.landing.payment_progress.blue_goals.PaymentInitialProgressWithBlueGoalsViewModel
import com.miretra.books.presentation.screens.landing.payment_progress.PaymentInitialProgressViewModel
import com.miretra.books.presentation.screens.payment.payment_inapp_guide.PaymentInAppGuideViewModel
import com.miretra.books.presentation.screens.payment.special_offer_with_benefits.SpecialOfferWithBenefitsViewModel
import com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide.PaymentInAppLegalGuideViewModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.presentation.screens.landing.paywall_steps.comparison_table.PaymentTableStepViewModel
import com.miretra.books.presentation.screens.landing.paywall_steps.paywall.PaymentFinalStepViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.billing.entities.Subscription
import project.entity.system.PaymentLanding

// The older landing paywalls, each the plainest screen of its view model: the config's button
// title, the plans with their prices, subscribe buys the main plan; a purchase, or access the user
// has, goes home.

class PaymentAccentOtherPlansFragment : PlainPaywallScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentAccentOtherPlansViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.paymentLanding) { setSubscribeText(it.buttonTitle) }
        observe(viewModel.subscription) { showPlans(it, viewModel.otherPlans.value?.best, viewModel.otherPlans.value?.popular) }
        observe(viewModel.otherPlans) { showPlans(viewModel.subscription.value, it.best, it.popular) }
    }

    override fun onSubscribe() = buy(viewModel.subscription.value)
}

class PaymentTrialOtherPlansFragment : PlainPaywallScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentTrialOtherPlansViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.paymentLanding) { setSubscribeText(it.buttonTitle) }
        observe(viewModel.otherPlans) { showPlans(it.main, it.best, it.popular) }
    }

    override fun onSubscribe() = buy(viewModel.subscription.value)
}

class PaymentTriplePlanFragment : PlainPaywallScreen(R.string.landing_triple_plan_title) {
    override val viewModel: PaymentTriplePlanViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.paymentLanding) { setSubscribeText(it.buttonTitle) }
        observe(viewModel.plans) { showPlans(it.subscription, it.trio, it.legend) }
    }

    override fun onSubscribe() = buy(viewModel.subscription.value)
}

/** A landing's plainest binding: the config's button title, the main plan above the offer's plans; subscribe buys the main plan. */
abstract class LandingOfferScreen(title: Int) : PlainPaywallScreen(title) {
    abstract val landing: LiveData<PaymentLanding>
    abstract val main: LiveData<Subscription>
    abstract val offer: LiveData<LandingOffer>

    override fun observeViewModel() {
        observe(landing) { setSubscribeText(it.buttonTitle) }
        observe(main) { showPlans(it, *offer.value?.plans.orEmpty().toTypedArray()) }
        observe(offer) { showPlans(main.value, *it.plans.toTypedArray()) }
    }

    override fun onSubscribe() = buy(main.value)
}

class PaymentBottomButtonFragment : LandingOfferScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentBottomButtonViewModel by viewModel()
    override val landing get() = viewModel.paymentLanding
    override val main get() = viewModel.subscriptionLiveData
    override val offer get() = viewModel.offersLiveData
}

class PaymentCombinationFragment : LandingOfferScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentCombinationViewModel by viewModel()
    override val landing get() = viewModel.paymentLanding
    override val main get() = viewModel.subscription
    override val offer get() = viewModel.offer
}

class PaymentOldFragment : LandingOfferScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentOldViewModel by viewModel()
    override val landing get() = viewModel.paymentLanding
    override val main get() = viewModel.subscription
    override val offer get() = viewModel.offer
}

class PaymentSplitFragment : LandingOfferScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentSplitViewModel by viewModel()
    override val landing get() = viewModel.paymentLanding
    override val main get() = viewModel.subscription
    override val offer get() = viewModel.offer
}

/** The price-discrimination landing: the config's plan and its discounted twin, with the other two; subscribe buys the plan. */
class PaymentPriceDiscriminationFragment : PlainPaywallScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentPriceDiscriminationViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.paymentLanding) { setSubscribeText(it.buttonTitle) }
        observe(viewModel.priceState) { showPlans(it.trialSubscription, it.discountSubscription, viewModel.subscriptionsInfo.value?.first, viewModel.subscriptionsInfo.value?.second) }
        observe(viewModel.subscriptionsInfo) { val state = viewModel.priceState.value; showPlans(state?.trialSubscription, state?.discountSubscription, it.first, it.second) }
    }

    override fun onSubscribe() = buy(viewModel.priceState.value?.trialSubscription)
}

/** The paywall steps' comparison table; continue goes on to the final step. */
class PaymentTableStepFragment : PlainPaywallScreen(R.string.landing_table_step_title) {
    override val viewModel: PaymentTableStepViewModel by viewModel()

    override fun observeViewModel() = setSubscribeText(getString(R.string.landing_step_continue))

    override fun onSubscribe() = PaymentScreens.open(this, FragmentScreen { PaymentFinalStepFragment() })
}

/** The paywall steps' final step: the main plan and the other two; subscribe buys the main plan. */
class PaymentFinalStepFragment : PlainPaywallScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentFinalStepViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.landingState) { setSubscribeText(it.buttonTitle) }
        observe(viewModel.subscriptionState) { showPlans(it, viewModel.subscriptionPairState.value?.first, viewModel.subscriptionPairState.value?.second) }
        observe(viewModel.subscriptionPairState) { showPlans(viewModel.subscriptionState.value, it.first, it.second) }
    }

    override fun onSubscribe() = buy(viewModel.subscriptionState.value)
}

/** The before-and-after landing with email: the main plan and the other two; subscribe buys the main plan. */
class PaymentBeforeAfterWithEmailFragment : PlainPaywallScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentBeforeAfterWithEmailViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.landing) { setSubscribeText(it.buttonTitle) }
        observe(viewModel.subscription) { showPlans(it, viewModel.otherSubscriptions.value?.first, viewModel.otherSubscriptions.value?.second) }
        observe(viewModel.otherSubscriptions) { showPlans(viewModel.subscription.value, it.first, it.second) }
    }

    override fun onSubscribe() = buy(viewModel.subscription.value)
}

/** A landing's main plan above its two other plans; subscribe buys the main plan. */
abstract class LandingPlansScreen : PlainPaywallScreen(R.string.landing_other_plans_title) {
    abstract val landing: LiveData<PaymentLanding>
    abstract val main: LiveData<Subscription>
    abstract val others: LiveData<Pair<Subscription, Subscription>>

    override fun observeViewModel() {
        observe(landing) { setSubscribeText(it.buttonTitle) }
        observe(main) { showPlans(it, others.value?.first, others.value?.second) }
        observe(others) { showPlans(main.value, it.first, it.second) }
    }

    override fun onSubscribe() = buy(main.value)
}

/** The before-and-after landing; once bought, greetings or home. */
class PaymentBeforeAfterFragment : LandingPlansScreen() {
    override val viewModel: PaymentBeforeAfterViewModel by viewModel()
    override val landing get() = viewModel.landing
    override val main get() = viewModel.subscription
    override val others get() = viewModel.skuPair
}

/** The initial-progress landing; once bought, greetings or home. */
class PaymentInitialProgressFragment : LandingPlansScreen() {
    override val viewModel: PaymentInitialProgressViewModel by viewModel()
    override val landing get() = viewModel.landing
    override val main get() = viewModel.purchased
    override val others get() = viewModel.products
}

/** An in-app guide's plainest binding: the main plan above the three offers; subscribe buys the main plan. */
abstract class InAppGuideScreen : PlainPaywallScreen(R.string.landing_other_plans_title) {
    abstract val landing: LiveData<PaymentLanding>
    abstract val main: LiveData<Subscription>
    abstract val offers: LiveData<Triple<Subscription, Subscription, Subscription>>

    override fun observeViewModel() {
        observe(landing) { setSubscribeText(it.buttonTitle) }
        observe(main) { showPlans(it, offers.value?.first, offers.value?.second, offers.value?.third) }
        observe(offers) { showPlans(main.value, it.first, it.second, it.third) }
    }

    override fun onSubscribe() = buy(main.value)
}

class PaymentInAppGuideFragment : InAppGuideScreen() {
    override val viewModel: PaymentInAppGuideViewModel by viewModel()
    override val landing get() = viewModel.landing
    override val main get() = viewModel.subscription
    override val offers get() = viewModel.subscriptionGroup
}

class PaymentInAppLegalGuideFragment : InAppGuideScreen() {
    override val viewModel: PaymentInAppLegalGuideViewModel by viewModel()
    override val landing get() = viewModel.paymentLanding
    override val main get() = viewModel.mainSubscription
    override val offers get() = viewModel.offers
}

/** The special offer with benefits: the main plan; subscribe buys it; once the subscription is active, greetings or home. */
class SpecialOfferWithBenefitsFragment : PlainPaywallScreen(R.string.landing_other_plans_title) {
    override val viewModel: SpecialOfferWithBenefitsViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.mainSubscriptionData) { showPlans(it) }

    override fun onSubscribe() = buy(viewModel.mainSubscriptionData.value)
}

/** The initial-progress landing with blue goals; once bought, greetings or home. */
class PaymentInitialProgressWithBlueGoalsFragment : LandingPlansScreen() {
    override val viewModel: PaymentInitialProgressWithBlueGoalsViewModel by viewModel()
    override val landing get() = viewModel.landingLiveData
    override val main get() = viewModel.subscriptionLiveData
    override val others get() = viewModel.subscriptionPairLiveData
}

/** The initial-progress landing with a list of goals; once bought, greetings or home. */
class PaymentInitialProgressWithListOfGoalsFragment : LandingPlansScreen() {
    override val viewModel: PaymentInitialProgressWithListOfGoalsViewModel by viewModel()
    override val landing get() = viewModel.paymentLandingLiveData
    override val main get() = viewModel.subscriptionLiveData
    override val others get() = viewModel.pairLiveData
}

/** The price-discrimination landing with a list of goals: the config's plan and its discounted twin, with the other two; subscribe buys the plan; once bought, greetings or home. */
class PaymentPriceDiscriminationWithListOfGoalsFragment : PlainPaywallScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentPriceDiscriminationWithListOfGoalsViewModel by viewModel()

    override fun observeViewModel() {
        observe(viewModel.paymentLanding) { setSubscribeText(it.buttonTitle) }
        observe(viewModel.state) { showPlans(it.trialSubscription, it.discountSubscription, viewModel.subscriptionPair.value?.first, viewModel.subscriptionPair.value?.second) }
        observe(viewModel.subscriptionPair) { val state = viewModel.state.value; showPlans(state?.trialSubscription, state?.discountSubscription, it.first, it.second) }
    }

    override fun onSubscribe() = buy(viewModel.state.value?.trialSubscription)
}

/** The price-discrimination landing with blue goals: the config's plan and its discounted twin, with the other two; subscribe buys the plan; once bought, greetings or home. */
class PaymentPriceDiscriminationWithBlueGoalsFragment : PlainPaywallScreen(R.string.landing_other_plans_title) {
    override val viewModel: PaymentPriceDiscriminationWithBlueGoalsViewModel by viewModel()

    @Suppress("UNCHECKED_CAST")
    private val others get() = viewModel.subscriptionPair.value as Pair<Subscription, Subscription>?

    override fun observeViewModel() {
        observe(viewModel.landing) { setSubscribeText(it.buttonTitle) }
        observe(viewModel.state) { showPlans(it.trialSubscription, it.discountSubscription, others?.first, others?.second) }
        observe(viewModel.subscriptionPair) { val state = viewModel.state.value; showPlans(state?.trialSubscription, state?.discountSubscription, others?.first, others?.second) }
    }

    override fun onSubscribe() = buy(viewModel.state.value?.trialSubscription)
}

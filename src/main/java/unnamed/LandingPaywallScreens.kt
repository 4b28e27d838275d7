package unnamed

import com.miretra.books.R
import com.miretra.books.presentation.screens.landing.payment_accent_other_plans.PaymentAccentOtherPlansViewModel
import com.miretra.books.presentation.screens.landing.payment_trial_other_plans.PaymentTrialOtherPlansViewModel
import com.miretra.books.presentation.screens.landing.payment_triple_plan.PaymentTriplePlanViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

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

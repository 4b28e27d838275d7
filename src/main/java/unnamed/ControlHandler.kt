package unnamed

import feature.onboarding_paywall.control.OnboardingPaywallControlViewModel
import project.billing.entities.Subscription

/**
 * The onboarding paywall's stream callbacks; the kind names the stream: 0 the default plan's price
 * (shown, the loader goes), 1 access (a user with access leaves the paywall), 2 the store's answer
 * to a purchase or connection, 3 a restore asked for (loading until the store answers), 4 and 5
 * the store's readiness (the loader; the offer available), 6 the end of that chain, 7 the other
 * plans, 8 whether the store has the default plan, 9 that plan's price.
 */
class ControlHandler(private val viewModel: OnboardingPaywallControlViewModel, private val kind: Int) : (Any) -> Any? {

    override fun invoke(value: Any): Any? = when (kind) {
        0 -> {
            viewModel.priceText.update(value as String)
            viewModel.isLoading.update(false)
        }
        1 -> if (value as Boolean) viewModel.finishPaywall() else Unit
        2 -> {
            viewModel.analytics.track(BillingCodeEvent(value as Int))
            viewModel.purchaseResult.update(value)
            viewModel.isLoading.update(false)
        }
        3 -> viewModel.isLoading.update(true)
        4 -> viewModel.isLoading.update(!(value as Boolean))
        5 -> if (value as Boolean) viewModel.availability.update(Availability.AVAILABLE) else Unit
        7 -> {
            @Suppress("UNCHECKED_CAST")
            viewModel.otherPlans.update(value as Pair<Subscription, Subscription>)
        }
        8 -> (value as List<*>).isNotEmpty()
        9 -> (value as List<*>).filterIsInstance<Product>().first().price
        else -> Unit
    }
}

/** The onboarding paywalls' mappers: the store's connection to loading, loading to ready, access as is. */
object ControlMappers {
    val billingStateMapper: (Boolean) -> Boolean = { connected -> !connected }
    val firstStateMapper: (Boolean) -> Boolean = { loading -> !loading }
    val accessMapper: (Boolean) -> Boolean = { it }
}

/** The two plans of the config, in its order, from the store's answer; the kind tells the paywalls apart. */
class PriceKeyMapper(private val kind: Int, private val first: String, private val second: String) :
        (List<Subscription>) -> Pair<Subscription, Subscription> {
    override fun invoke(plans: List<Subscription>): Pair<Subscription, Subscription> =
        plans.first { it.sku == first } to plans.first { it.sku == second }
}

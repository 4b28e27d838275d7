package unnamed

import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import com.miretra.books.presentation.screens.challenge.paywall.ChallengePaywallViewModel
import io.reactivex.rxjava3.functions.Predicate
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.billing.entities.Subscription
import project.entity.user.SubscriptionStatus

/** Whether the challenge paywall can still sell: a subscription canceled (active, not renewing) cannot. */
enum class PaywallAvailability { AVAILABLE, CANCELED }

/** The challenge paywall's three products, as the payment config names them. */
class SubscriptionsBundle(val journeyDiscounted: Subscription, val otherBest: Subscription, val otherPopular: Subscription)

/** Passes a status, as [mapper] gives it, that is active and no longer renewing. */
class CanceledStatusPredicate(private val mapper: Function1<Any, Any>, val kind: Int) : Predicate<Any> {
    override fun test(t: Any) = (mapper(t) as SubscriptionStatus).let { it.isActive && !it.isAutoRenewing }
}

class ClearChallengeEvent(context: AnalyticsContext) : Action(context) {
    override fun getEventName() = context.value + "_clear_challenge"
}

class ClosePaywallEvent(context: AnalyticsContext) : Action(context) {
    override fun getEventName() = context.value + "_close"
}

fun challengePaywallScreen() = FragmentScreen("challenge_paywall") { ChallengePaywallFragment() }

/** The challenge paywall: the challenges, its products and whether it can still sell. */
class ChallengePaywallFragment : EngagementScreen(R.string.screen_challenge_paywall) {
    override val viewModel: ChallengePaywallViewModel by viewModel()

    override fun bindViewModel() {
        val challenges = row("")
        val products = row("")
        val availability = row("")
        viewModel.challenges.observe(viewLifecycleOwner) { list -> challenges.text = list.joinToString("\n") { it.title } }
        viewModel.subscriptions.observe(viewLifecycleOwner) { bundle ->
            products.text = listOf(bundle.journeyDiscounted, bundle.otherBest, bundle.otherPopular).joinToString("\n") { it.title + " " + it.price }
        }
        viewModel.availability.observe(viewLifecycleOwner) {
            availability.setText(if (it == PaywallAvailability.CANCELED) R.string.challenge_paywall_canceled else R.string.challenge_paywall_available)
        }
    }
}

package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import project.billing.entities.Subscription

/*
 * What the two-plan landing after the journey (TwoPlanLandingViewModel over PaymentLandingViewModel and
 * BaseOfferViewModel, shown by TwoPlanLandingFragment) names and no other file holds.
 */

/** A landing's plan: the store's subscription, as the app's billing tells it. */
typealias SubscriptionDetails = Subscription

/** A step of the landing: the trial's guide, the reminder, the payment. */
typealias DataState = NamedEntry

/** What the landing's screen hands its view model ([TwoPlanLandingViewModel.onIntent]). */
interface UiEvent

/** The landing's intents. */
enum class LandingEvents : UiEvent { Back, Next, SelectPlan, Continue, Skip, OpenTerms, OpenPolicy, DontPay, Pay }

/** The plan the user picked of the two: it is bought. */
class ResultEvent(private val subscription: Subscription) : UiEvent {
    fun getSubscription() = subscription
}

/** The landing's state before it has a plan. */
sealed class ErrorState(name: String) : DataState(name) {
    object Initial : ErrorState("initial")
}

/** The payment step of the newer flow ([PaywallFlowConfig]): the plan, and whether the other one may be picked. */
data class ConfirmedState(val product: Subscription, val showOtherPlans: Boolean) : DataState("confirmed")

/** What the landing asks its screen to show. */
interface PlanAction

/** The reminder asks once more before the payment, until it is skipped. */
object RetryPrompt : PlanAction

/** The two plans to pick from. */
data class PurchaseSelected(val plans: SubsPair) : PlanAction

/** Whether the landing ends on the newer payment step; remote config "paywall_flow_config_android". */
data class PaywallFlowConfig(@JvmField val enabled: Boolean = false)

/** The offers' remote config, read lazily by BaseOfferViewModel. */
class RemoteOfferConfig

/** The landing's close. */
object PaymentLandingFlow : Provider2

/** The terms of use, which the landing opens. */
object TermsScreen : Provider2

/** The privacy policy, which the landing opens. */
object PolicyScreen : Provider2

/** A landing's presenter, made by its view model (BaseOfferViewModel.createPresenter). */
interface ScreenPresenter

/** The landing's presenter: it sends the actions of a session event to the view model's event sink. */
class SessionEventPresenter(private val sink: Analytics, private val context: AnalyticsContext) : ScreenPresenter {
    fun onSessionEvent(actions: List<EventSpec>) = actions.forEach(sink::track)
}

/** The landing's purchase (BaseOfferViewModel.startDiscountJob): the plan goes to the store through the app's billing. */
object PurchaseJob {
    @JvmStatic
    fun launch(viewModel: ViewModel, plan: Subscription): Job = viewModel.viewModelScope.launch {
        GlobalContext.get().get<BillingManager>().purchase(plan.sku, null)
    }
}

/**
 * The landing's arguments: the ids of its two plans, as MainRouterScreen (kind 28) chose them; the
 * plans are the store's, which it had told before the landing was chosen.
 */
object LandingArgsReader {
    private const val PLANS = "landing_plans"

    @JvmStatic
    fun <T : Fragment> withPlans(screen: T, plans: List<Subscription>): T = screen.apply {
        arguments = Bundle().apply { putStringArray(PLANS, plans.map { it.sku }.toTypedArray()) }
    }

    private fun plans(args: SavedStateHandle): List<Subscription>? =
        args.get<Array<String>>(PLANS)?.let { ids -> PaywallDependencies.products(*ids.map(::OldProductId).toTypedArray()) }

    /** The landing's main plan. */
    fun readSubscription(args: SavedStateHandle): Subscription? = plans(args)?.firstOrNull()

    /** The two plans, when there are two. */
    fun readSelection(args: SavedStateHandle): SubsPair? = plans(args)?.takeIf { it.size == 2 }?.let { SubsPair(it[0], it[1]) }
}

package unnamed

import androidx.lifecycle.MutableLiveData
import com.github.terrakok.cicerone.Screen
import com.miretra.books.presentation.screens.landing.payment_accent_other_plans.PaymentAccentOtherPlansViewModel
import com.miretra.books.presentation.screens.landing.payment_trial_other_plans.PaymentTrialOtherPlansViewModel
import com.miretra.books.presentation.screens.landing.payment_triple_plan.PaymentTriplePlanViewModel
import com.miretra.books.presentation.screens.main.home.HomeScreen
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.PurchaseInfo
import project.entity.user.SubscriptionStatus
import project.presentation.BaseViewModel

// What the older landing paywalls' view models call on their base, on the built one.

/** Sets [holder]'s value. */
fun <T> BaseViewModel.update(holder: MutableLiveData<T>, value: T) {
    holder.value = value
}

val BaseViewModel.screenContext: HeadwayContext get() = headwayContext

val BaseViewModel.eventContext: HeadwayContext get() = headwayContext

/** Hands [command] (a screen to go to, or [PaywallFinished]) to the view model's screen. */
fun BaseViewModel.navigate(command: Any) = registry.send(command)

/** Home, on [tab]'s side of it: home opens on the tab its view model picks. */
@Suppress("UNUSED_PARAMETER")
fun homeNavigation(tab: HomeScreen): Screen = HomeScreens.home()

// Rx's own steps under the landing paywalls' names.

@Suppress("FunctionName")
fun <T : Any> FilteredFlowStream(source: Observable<T>, predicate: (T) -> Boolean): Observable<T> = source.filter(predicate)

@Suppress("FunctionName")
fun <T : Any> FilteredSingleStream(source: Single<T>, predicate: (T) -> Boolean): Maybe<T> = source.filter(predicate)

@Suppress("FunctionName")
fun <T : Any, R : Any> MappedSingleStream(source: Single<T>, mapper: (T) -> R): Single<R> = source.map(mapper)

@Suppress("FunctionName")
fun <T : Any, R : Any> MappedMaybeStream(source: Maybe<T>, mapper: (T) -> R): Maybe<R> = source.map(mapper)

@Suppress("FunctionName")
fun <T : Any> TappedSingleStream(source: Single<T>, action: (T) -> Unit): Single<T> = source.doOnSuccess(action)

fun <T : Any> Observable<T>.first(): Maybe<T> = firstElement()

fun <T : Any> Maybe<T>.peek(action: (T) -> Any?): Maybe<T> = doOnSuccess { action(it) }

fun <T : Any> Observable<T>.subscribeFlow(onNext: (T) -> Unit): Disposable = subscribe(onNext)

fun <T : Any> Observable<T>.subscribeEvents(onNext: (T) -> Unit): Disposable = subscribe(onNext)

@Suppress("FunctionName")
fun ResponseCodeEvent(code: Int) = BillingCodeEvent(code)

/** A screen's action reported for analytics (kind 3: the paywall seen). */
class ScreenActionEvent(context: AnalyticsContext, private val kind: Int) : Action(context) {
    override fun getEventName() = context.value + "_action"

    override fun properties(): Map<String, Any> = super.properties() + ("kind" to kind)
}

/** The two other plans of a landing. */
data class OtherPlansPair(val best: Subscription, val popular: Subscription)

/** A landing's main plan and its two other plans. */
data class Otherplans(val main: Subscription, val best: Subscription, val popular: Subscription)

/** The three plans of the triple-plan landing: the main one and the two others. */
data class Plans(val subscription: Subscription, val trio: Subscription, val legend: Subscription)

private fun List<Subscription>.plan(sku: String) = first { it.sku == sku }

class PlanPairMapper(private val first: String, private val second: String, private val kind: Int) : (List<Subscription>) -> OtherPlansPair {
    override fun invoke(plans: List<Subscription>) = OtherPlansPair(plans.plan(first), plans.plan(second))
}

class OtherplansMapper(private val main: String, private val first: String, private val second: String) : (List<Subscription>) -> Otherplans {
    override fun invoke(plans: List<Subscription>) = Otherplans(plans.plan(main), plans.plan(first), plans.plan(second))
}

class PlansMapper(private val main: String, private val trio: String, private val legend: String, private val kind: Int) : (List<Subscription>) -> Plans {
    override fun invoke(plans: List<Subscription>) = Plans(plans.plan(main), plans.plan(trio), plans.plan(legend))
}

/** The landings' main plan: the config's main single plan, whether the store has it (filter), and the plan. */
private val BaseViewModel.mainSingle: String
    get() = when (this) {
        is PaymentAccentOtherPlansViewModel -> configService.subscriptionIds().mainSingle
        is PaymentTrialOtherPlansViewModel -> configService.subscriptionIds().mainSingle
        else -> error("no main plan for $this")
    }

class LandingFilter(private val viewModel: BaseViewModel, private val kind: Int) : (List<Subscription>) -> Boolean {
    override fun invoke(plans: List<Subscription>) = plans.any { it.sku == viewModel.mainSingle }
}

class LandingMapper(private val viewModel: BaseViewModel, private val kind: Int) : (List<Subscription>) -> Subscription {
    override fun invoke(plans: List<Subscription>) = plans.plan(viewModel.mainSingle)
}

/** A landing's purchase reported: the purchase to analytics. */
class LandingAction(private val viewModel: BaseViewModel, private val kind: Int) : (PurchaseInfo) -> Unit {
    override fun invoke(purchase: PurchaseInfo) {
        val analytics = when (viewModel) {
            is PaymentAccentOtherPlansViewModel -> viewModel.analytics
            is PaymentTrialOtherPlansViewModel -> viewModel.analytics
            else -> (viewModel as PaymentTriplePlanViewModel).analytics
        }
        analytics.trackPurchase(viewModel.headwayContext, purchase)
    }
}

/** A landing's purchase reported: the user's properties now that the paywall was passed. */
class LandingHandler(private val viewModel: BaseViewModel, private val kind: Int) : (PurchaseInfo) -> Unit {
    override fun invoke(purchase: PurchaseInfo) {
        when (viewModel) {
            is PaymentAccentOtherPlansViewModel -> viewModel.userPropertiesApplier
            is PaymentTrialOtherPlansViewModel -> viewModel.userPropertiesApplier
            else -> (viewModel as PaymentTriplePlanViewModel).userPropertiesApplier
        }.applyProperties(true)
    }
}

/** The triple-plan landing's plans, kept as they come. */
class PlansAction(private val viewModel: PaymentTriplePlanViewModel, private val kind: Int) : (Plans) -> Unit {
    override fun invoke(plans: Plans) = viewModel.update(viewModel.plans, plans)
}

/** The landings' purchase lists that count: any purchase. */
object PurchaseFilters {
    private val ANY: (List<PurchaseInfo>) -> Boolean = { it.isNotEmpty() }

    @JvmField val ACCENT_OTHER_PLANS = ANY

    @JvmField val TRIAL_OTHER_PLANS = ANY

    @JvmField val TRIPLE_PLAN = ANY
}

/** The landings' statuses that mark the subscription cancelled: active, no longer renewing. */
object StatusFilters {
    private val CANCELED: (SubscriptionStatus) -> Boolean = { it.isActive && !it.isAutoRenewing }

    @JvmField val ACCENT_OTHER_PLANS = CANCELED

    @JvmField val TRIAL_OTHER_PLANS = CANCELED
}

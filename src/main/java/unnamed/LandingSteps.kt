/*
 * Gives the landing paywalls' Rx steps, base view model members, analytics events and status or
 * purchase checks under the names their view models call, most as one-line delegations to Rx
 * operators or to update, navigate, homeNavigation and ScreenActionEvent. Filters typed `(T) ->
 * Any?` cast each result to Boolean, so the merged lambdas below can serve as predicates, mappers
 * or actions. Those lambdas share no state of their own: each call looks up the main plan,
 * Analytics or UserPropertiesApplier through Koin. Where a filter and a mapper both read the
 * store's answer, the filter must come first, because the mapper throws when the main plan is
 * absent.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.presentation.screens.main.home.HomeScreen
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import project.analytics.events.HeadwayContext
import project.billing.entities.Subscription
import project.entity.system.PurchaseInfo
import project.entity.system.Challenge
import project.analytics.events.payments.OfferType
import project.entity.user.SubscriptionStatus
import project.entity.user.User
import com.google.firebase.auth.FirebaseAuth
import project.presentation.BaseViewModel

// The older landing paywalls' steps, base members and merged lambdas, under their names. The
// steps are Rx's own; a step's function may be one of the merged lambdas below, typed loosely.

@Suppress("FunctionName")
fun <T : Any> StreamFilter(source: Observable<T>, predicate: (T) -> Any?): Observable<T> = source.filter { predicate(it) as Boolean }

/**
 * FlowFilter, FilterFlow and FilteredFlow all go through StreamFilter, which casts each predicate
 * result to Boolean; a null or non-Boolean result, such as LandingReport's Unit, throws inside
 * filter and reaches the stream as an error.
 */
@Suppress("FunctionName")
fun <T : Any> FlowFilter(source: Observable<T>, predicate: (T) -> Any?) = StreamFilter(source, predicate)

@Suppress("FunctionName")
fun <T : Any> FilterFlow(source: Observable<T>, predicate: (T) -> Any?) = StreamFilter(source, predicate)

@Suppress("FunctionName")
fun <T : Any> FilteredFlow(source: Observable<T>, predicate: (T) -> Any?) = StreamFilter(source, predicate)

/**
 * Filtering a Single gives a Maybe: when the predicate is false, the result completes empty and no
 * success callback runs.
 */
@Suppress("FunctionName")
fun <T : Any> SingleFilter(source: Single<T>, predicate: (T) -> Any?): Maybe<T> = source.filter { predicate(it) as Boolean }

@Suppress("FunctionName")
fun <T : Any> FilterSingle(source: Single<T>, predicate: (T) -> Any?) = SingleFilter(source, predicate)

@Suppress("FunctionName")
fun <T : Any> FilteredMaybe(source: Maybe<T>, predicate: (T) -> Any?): Maybe<T> = source.filter { predicate(it) as Boolean }

/**
 * MapSingle and SingleMapper are the same map; an exception thrown by the mapper, such as
 * NoSuchElementException from a missing plan, ends the Single with that error.
 */
@Suppress("FunctionName")
fun <T : Any, R : Any> SingleMapper(source: Single<T>, mapper: (T) -> R): Single<R> = source.map(mapper)

@Suppress("FunctionName")
fun <T : Any, R : Any> MapSingle(source: Single<T>, mapper: (T) -> R): Single<R> = SingleMapper(source, mapper)

@Suppress("FunctionName")
fun <T : Any, R : Any> MaybeMapper(source: Maybe<T>, mapper: (T) -> R): Maybe<R> = source.map(mapper)

@Suppress("FunctionName")
fun <T : Any, R : Any> MapMaybe(source: Maybe<T>, mapper: (T) -> R): Maybe<R> = MaybeMapper(source, mapper)

@Suppress("FunctionName")
fun <T : Any, R : Any> MapObservable(source: Observable<T>, mapper: (T) -> R): Observable<R> = source.map(mapper)

/**
 * Both takeFirst and firstMatch take no predicate; an Observable that completes without items
 * gives an empty Maybe.
 */
fun <T : Any> Observable<T>.takeFirst(): Maybe<T> = firstElement()

fun <T : Any> Observable<T>.firstMatch(): Maybe<T> = firstElement()

/**
 * observeOn moves only the downstream emissions onto the given scheduler, whichever one is passed;
 * receiveOn below does the same.
 */
fun <T : Any> Observable<T>.subscribeOnMainThread(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

fun <T : Any> Single<T>.subscribeOnMainThread(scheduler: Scheduler): Single<T> = observeOn(scheduler)

fun <T : Any> Observable<T>.receiveOn(scheduler: Scheduler): Observable<T> = observeOn(scheduler)

fun <T : Any> Single<T>.receiveOn(scheduler: Scheduler): Single<T> = observeOn(scheduler)

fun <T : Any> Observable<T>.subscribeUpdates(onNext: (T) -> Unit): Disposable = subscribe(onNext)

/**
 * The action's return value is dropped, so a merged lambda that returns Any? can be passed here.
 */
fun <T : Any> Maybe<T>.doOnValue(action: (T) -> Any?): Maybe<T> = doOnSuccess { action(it) }

fun Disposable.cancel() = dispose()

/**
 * Reads the value without observing it; the result is null until a value has been set.
 */
fun <T> LiveData<T>.current(): T? = value

object Subscribers {
    fun <T : Any> subscribeMaybe(source: Maybe<T>, onSuccess: (T) -> Unit): Disposable = source.subscribe(onSuccess)

    fun <T : Any> subscribeSingle(source: Single<T>, onSuccess: (T) -> Unit): Disposable = source.subscribe(onSuccess)

    fun <T : Any> subscribeStream(source: Observable<T>, onNext: (T) -> Unit): Disposable = source.subscribe(onNext)

    fun <T : Any> subscribeObservable(source: Observable<T>, onNext: (T) -> Unit): Disposable = source.subscribe(onNext)

    /**
     * Despite its name, subscribeFlowable takes an Observable, exactly as subscribeStream and
     * subscribeObservable do.
     */
    fun <T : Any> subscribeFlowable(source: Observable<T>, onNext: (T) -> Unit): Disposable = source.subscribe(onNext)
}

/**
 * update sets LiveData.value directly, so post must be called on the main thread.
 */
fun <T> BaseViewModel.post(holder: MutableLiveData<T>, value: T) = update(holder, value)

fun BaseViewModel.navigationRequest(command: Any) = navigate(command)

/**
 * screenToOpenName, screen, analyticsContext and disposables all return the same headwayContext.
 */
val BaseViewModel.screenToOpenName: HeadwayContext get() = headwayContext

val BaseViewModel.screen: HeadwayContext get() = headwayContext

val BaseViewModel.analyticsContext: HeadwayContext get() = headwayContext

val BaseViewModel.disposables: HeadwayContext get() = headwayContext

/**
 * homeNavigation ignores the tab and always returns HomeScreens.home(); this overload and toHome
 * below also ignore the view model, the flag and the mask.
 */
fun homeScreenRequest(tab: HomeScreen): Screen = homeNavigation(tab)

@Suppress("UNUSED_PARAMETER")
fun homeNavigation(viewModel: BaseViewModel, tab: HomeScreen): Screen = homeNavigation(tab)

object HomeNavigation {
    @Suppress("UNUSED_PARAMETER")
    fun toHome(viewModel: BaseViewModel, tab: HomeScreen, flag: Boolean = false, mask: Int = 0): Screen = homeNavigation(tab)
}

fun RemoteConfig.landing() = paymentLanding()

/**
 * kind is narrowed with toByte, so values above 127 wrap: 200 becomes -56.
 */
@Suppress("FunctionName")
fun LandingViewEvent(context: AnalyticsContext, kind: Int) = ScreenViewEvent(context, kind.toByte())

/**
 * LandingEvent and ScreenContextEvent build the same ScreenActionEvent, named context.value +
 * "_action", with kind added to its properties.
 */
@Suppress("FunctionName")
fun LandingEvent(context: AnalyticsContext, kind: Int) = ScreenActionEvent(context, kind)

@Suppress("FunctionName")
fun ScreenContextEvent(context: AnalyticsContext, kind: Int) = ScreenActionEvent(context, kind)

@Suppress("FunctionName")
fun PurchaseSkuEvent(context: AnalyticsContext, sku: String) = PurchaseSuccessEvent(context, sku)

/**
 * kind is dropped here, whereas PaymentStepBuySuccessEvent passes it on to PurchaseSuccessEvent.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PurchaseMessageEvent(context: AnalyticsContext, sku: String, kind: Int) = PurchaseSuccessEvent(context, sku)

/** The count of the user's purchases, reported as "purchases_count". */
class PurchaseCountEvent(private val count: Int) : EventSpec {
    override fun getEventName() = "purchases_count"

    override fun getParams(): Map<String, Any> = mapOf("count" to count)
}

/**
 * Any EventSpec is logged as given, purchase or not; the top-level logPurchase does the same.
 */
object AnalyticsTracking {
    fun logPurchase(analytics: Analytics, event: EventSpec) = analytics.log(event)
}

/**
 * OfferStatus, SubscriptionAvailability and PurchaseAvailability are the same SubscriptionState
 * type and can be used interchangeably.
 */
typealias OfferStatus = SubscriptionState

typealias SubscriptionAvailability = SubscriptionState

/** A landing's offer: its plans, in the config's order. */
data class LandingOffer(val plans: List<Subscription>)

typealias CombinationOffer = LandingOffer

typealias PaymentOffer = LandingOffer

typealias PaywallOffers = LandingOffer

typealias SplitOffer = LandingOffer

/** A landing's plans with [skus], from the store's answer, as its offer. */
open class LandingOfferMapper(private vararg val skus: String) : (List<Subscription>) -> LandingOffer {
    /**
     * The offer follows the order of skus, not the store's: skus ("a", "b") over plans [b, a] give
     * [a, b]. A sku the store lacks throws NoSuchElementException, and a repeated sku repeats its
     * plan.
     */
    override fun invoke(plans: List<Subscription>) = LandingOffer(skus.map { sku -> plans.first { it.sku == sku } })
}

/**
 * The overload is chosen by the type of the third argument: three Strings keep main, best and
 * popular, while a trailing Int keeps only best and popular.
 */
class OfferMapper : LandingOfferMapper {
    constructor(main: String, best: String, popular: String) : super(main, best, popular)

    constructor(best: String, popular: String, @Suppress("UNUSED_PARAMETER") kind: Int) : super(best, popular)
}

class OfferIdsMapper(best: String, popular: String, @Suppress("UNUSED_PARAMETER") kind: Int) : LandingOfferMapper(best, popular)

class OffersMapper(main: String, best: String, popular: String, @Suppress("UNUSED_PARAMETER") kind: Int) : LandingOfferMapper(main, best, popular)

/** The config's main plan, as the landings read it. */
private val BaseViewModel.mainPlan: String get() = getKoin().get<ConfigService>().paymentConfig().mainSingle

/** The landings' merged predicate: whether the store's answer has the main plan. */
open class LandingPlanFilter(private val viewModel: BaseViewModel, private val kind: Int) : (Any) -> Boolean {
    /**
     * An empty list gives false. A value that is not a List, or an element that is not a
     * Subscription met before a match, throws ClassCastException.
     */
    override fun invoke(value: Any) = (value as List<*>).any { (it as Subscription).sku == viewModel.mainPlan }
}

/** The landings' merged mapper: the main plan from the store's answer. */
open class LandingPlanMapper(private val viewModel: BaseViewModel, private val kind: Int) : (Any) -> Subscription {
    /**
     * Every element is cast before the search, so any non-Subscription throws. A list without the
     * main plan throws NoSuchElementException, which is why LandingPlanFilter must run upstream.
     */
    override fun invoke(value: Any) = (value as List<*>).map { it as Subscription }.first { it.sku == viewModel.mainPlan }
}

/** The landings' merged report of a purchase: the purchase itself to analytics, else the user's properties now that the paywall was passed. */
open class LandingReport(private val viewModel: BaseViewModel, private val kind: Int) : (Any) -> Any?, Consumer<Any> {
    /**
     * The branch is chosen by runtime type: a PurchaseInfo is tracked, while any other value, such
     * as a purchase list or a status, applies the user's properties with true.
     */
    override fun invoke(value: Any): Any? {
        if (value is PurchaseInfo) viewModel.getKoin().get<Analytics>().trackPurchase(viewModel.headwayContext, value)
        else viewModel.getKoin().get<UserPropertiesApplier>().applyProperties(true)
        // Returning Unit lets this serve as an Any?-returning action, but it cannot be used as a
        // predicate, because the Boolean cast would fail.
        return Unit
    }

    override fun accept(value: Any) {
        invoke(value)
    }
}

/**
 * These subclasses only rename their bases, which store kind but never read it.
 */
class BoundPredicate(viewModel: BaseViewModel, kind: Int) : LandingPlanFilter(viewModel, kind)

class SubscriptionFilter(viewModel: BaseViewModel, kind: Int) : LandingPlanFilter(viewModel, kind)

class BoundMapper(viewModel: BaseViewModel, kind: Int) : LandingPlanMapper(viewModel, kind)

class SubscriptionMapper(viewModel: BaseViewModel, kind: Int) : LandingPlanMapper(viewModel, kind)

class BoundAction(viewModel: BaseViewModel, kind: Int) : LandingReport(viewModel, kind)

class BoundCallback(viewModel: BaseViewModel, kind: Int) : LandingReport(viewModel, kind)

class BoundConsumer(viewModel: BaseViewModel, kind: Int) : LandingReport(viewModel, kind)

class PurchaseCallback(viewModel: BaseViewModel, kind: Int) : LandingReport(viewModel, kind)

/** Kind 14: whether the store's answer has the main plan; other kinds: a purchase's report. */
class BoundLambda(private val viewModel: BaseViewModel, private val kind: Int) : (Any) -> Any? {
    /**
     * Example: kind 14 with a list holding the main plan gives true; any other kind reports the
     * value and gives Unit. A new delegate is built on each call.
     */
    override fun invoke(value: Any): Any? = if (kind == 14) LandingPlanFilter(viewModel, kind)(value) else LandingReport(viewModel, kind)(value)
}

/**
 * FIRST_PURCHASE throws on an empty list, so it belongs after ANY_PURCHASE. CANCELED is true only
 * for an active status that is not auto-renewing, so an inactive status gives false either way.
 */
private val ANY_PURCHASE: (List<PurchaseInfo>) -> Boolean = { it.isNotEmpty() }
private val FIRST_PURCHASE: (List<PurchaseInfo>) -> PurchaseInfo = { it.first() }
private val CANCELED: (SubscriptionStatus) -> Boolean = { it.isActive && !it.isAutoRenewing }
private val ACTIVE: (SubscriptionStatus) -> Boolean = { it.isActive }

/**
 * The holder objects below expose these same function instances under several names, so the
 * instances are identical wherever they are used.
 */
object PurchaseFunctions {
    @JvmField val RESTORE_FILTER = ANY_PURCHASE

    @JvmField val RESTORE_MAPPER = FIRST_PURCHASE
}

object ResultFunctions {
    @JvmField val RESTORE_RESULT = FIRST_PURCHASE
}

object CheckFunctions {
    @JvmField val RESTORE_CHECK = ANY_PURCHASE
}

object StatusFunctions {
    @JvmField val STATUS_FILTER = CANCELED

    @JvmField val STATUS_CHECK = CANCELED
}

object StatusPredicates {
    /**
     * The qualifier is needed because, inside this object, a bare ACTIVE would refer to the field
     * itself rather than the top-level lambda.
     */
    @JvmField val ACTIVE = unnamed.ACTIVE
}

object Filters {
    @JvmField val SUBSCRIPTION_ACTIVE = ACTIVE

    @JvmField val BILLING_UPDATE = ANY_PURCHASE
}

object Mappers {
    /**
     * Gives the first purchase's sku; an empty list throws.
     */
    @JvmField val UPDATE_MESSAGE: (List<PurchaseInfo>) -> String = { it.first().sku }
}

object ProductMappers {
    @JvmField val TO_ID: (PurchaseInfo) -> String = { it.sku }
}

object StatusFilter {
    /**
     * Only status is checked; name and value are ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun test(status: SubscriptionStatus, name: String, value: SubscriptionStatus) = CANCELED(status)
}

fun BaseViewModel.disposeOnClear(job: Disposable) = addDisposable(job)

fun toHomeScreen(tab: HomeScreen): Screen = homeNavigation(tab)

fun SubscriptionStatus.isCancelled() = CANCELED(this)

fun logPurchase(analytics: Analytics, event: EventSpec) = analytics.log(event)

typealias PurchaseAvailability = SubscriptionState

/**
 * Both events share the name context.value + "_action"; only the kind property tells them apart.
 */
@Suppress("FunctionName")
fun PaymentStepOpenEvent(context: AnalyticsContext, kind: Int) = ScreenActionEvent(context, kind)

@Suppress("FunctionName")
fun PaymentFinalStepOpenEvent(context: AnalyticsContext, kind: Int) = ScreenActionEvent(context, kind)

@Suppress("FunctionName")
fun PaymentStepBuySuccessEvent(context: AnalyticsContext, sku: String, kind: Int) = PurchaseSuccessEvent(context, sku, kind)

@Suppress("FunctionName")
fun PaymentStepFailedEvent(code: Int) = BillingCodeEvent(code)

/**
 * The third and fourth arguments to PaywallViewEvent are always null and 0.
 */
@Suppress("FunctionName")
fun PaywallOpenedNewSalesEvent(context: AnalyticsContext, flag: Boolean) = PaywallViewEvent(context, flag, null, 0)

/**
 * close and back both call finishPaywall.
 */
fun BaseViewModel.close() = finishPaywall()

/**
 * The result is meant for navigate, which sends it to the registry.
 */
fun exitCommand(): Any = PaywallFinished

fun RemoteConfig.getCurrent(): Challenge = get(Challenge::class)

@Suppress("FunctionName")
fun PaymentSubscribeViewEvent(context: AnalyticsContext, sku: String, kind: Int) = PurchaseSuccessEvent(context, sku, kind)

@Suppress("FunctionName")
fun ClosePaymentBackButtonViewEvent(code: Int) = BillingCodeEvent(code)

@Suppress("FunctionName")
fun ClosePaymentDialogDefaultWindowViewEvent(context: AnalyticsContext, type: OfferType) = OfferTypeEvent(context, type)

fun BaseViewModel.back() = finishPaywall()

/** Opens the modal screen of class [name] over the screen of [context]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ModalNavigation(name: String, context: AnalyticsContext): Screen = FragmentScreen { it.instantiate(BaseViewModel::class.java.classLoader!!, name) }

/** What the infographics gift asks of the user: to confirm the account's email, or to enter one. */
enum class InfographicConfirmState { CONFIRM, EMAIL }

/**
 * Same as Subscribers.subscribeStream, available without the object's qualifier.
 */
fun <T : Any> subscribeStream(source: Observable<T>, onNext: (T) -> Unit): Disposable = source.subscribe(onNext)

@Suppress("FunctionName")
fun ClosePaymentConfirmEmailViewEvent(context: AnalyticsContext, kind: Int) = ScreenActionEvent(context, kind)

/**
 * The email is ignored; only context and kind reach the event.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ClosePaymentConfirmLaterButtonViewEvent(context: AnalyticsContext, email: String, kind: Int) = ScreenActionEvent(context, kind)

/** The user's email: the signed-in account's, empty when there is none. */
val User.email: String get() = FirebaseAuth.getInstance().currentUser?.email.orEmpty()

package unnamed

import feature.offer_one_time.first_summary_finish.FirstSummaryFinishOfferViewModel
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import project.billing.entities.Subscription
import project.billing.entities.SubscriptionState
import project.entity.system.PurchaseInfo
import project.presentation.BaseViewModel

/** The one-time offer's summary: the plan the user has (its SKU) and the offer's plan, each null until known. */
data class SummaryState(val current: String?, val offer: Subscription?)

/** The one-time offer shown (kind 27). */
@Suppress("FunctionName")
fun OneTimeOfferEvent(context: AnalyticsContext, kind: Int): ScreenViewEvent = ScreenViewEvent(context, kind.toByte())

/** A view model's subscription, ended with it. */
fun BaseViewModel.autoDispose(job: Disposable) = addDisposable(job)

@Suppress("FunctionName")
fun SingleFilterOperator(source: Single<*>, predicate: Predicate<Any>): Maybe<Any> = source.map { it as Any }.filter(predicate)

@Suppress("FunctionName")
fun DoOnNextOperator(source: Observable<*>, consumer: Consumer<Any>): Observable<Any> = source.map { it as Any }.doOnNext(consumer)

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FilterOperator(source: Observable<*>, predicate: Predicate<Any>, kind: Int): Observable<Any> = source.map { it as Any }.filter(predicate)

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MapOperator(source: Observable<*>, mapper: Function<Any, Any>, kind: Int): Observable<Any> = source.map { it as Any }.map(mapper)

/** The store's answer for the offer's SKU: kind 20, whether it has the plan; kind 21, the plan. */
class OneTimeOfferMapper(private val sku: String, private val kind: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        val plans = (value as List<*>).filterIsInstance<Subscription>()
        return if (kind == 20) plans.any { it.sku == sku } else plans.first { it.sku == sku }
    }
}

/** The subscription state's steps: a state with a plan passes, and gives the summary of that plan. */
object OfferFunctions {
    val FILTER: (Any) -> Any = { (it as SubscriptionState).info != null }
    val MAPPER: (Any) -> Any = { SummaryState((it as SubscriptionState).info?.sku, null) }
}

/**
 * The one-time offer's stream callbacks; the kind names the stream: 0 the plan the user has, 1
 * the offer's plan, 2 the purchases (the offer bought ends the offer), 3 the subscription state.
 */
class OneTimeOfferCallback(private val viewModel: FirstSummaryFinishOfferViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? = when (kind) {
        0 -> viewModel.summaryState.update((value as SummaryState).copy(offer = viewModel.summaryState.value?.offer))
        1 -> {
            viewModel.sku = (value as Subscription).sku
            viewModel.summaryState.update(viewModel.summaryState.value!!.copy(offer = value))
        }
        2 -> if ((value as List<*>).any { (it as PurchaseInfo).sku == viewModel.sku }) viewModel.finishPaywall() else Unit
        3 -> viewModel.subscriptionState = value as SubscriptionState
        else -> Unit
    }
}

package unnamed

import feature.manage_sub.ManageInAppSubscriptionViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.time.Period
import java.time.ZoneOffset
import java.util.Date
import project.billing.entities.Subscription
import project.entity.system.PurchaseInfo
import project.entity.user.User

/** A [FunctionAdapter] under the name its call sites use. */
typealias MapperFunction = FunctionAdapter

/** Each item, of a stream or a single, swapped for the single the mapper makes of it (Rx's flatMapSingle), as a stream. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun FlatMapSingleOperator(source: Any, mapper: Function<Any, Any>): Observable<Any> {
    val each = Function<Any, SingleSource<Any>> { mapper.apply(it) as SingleSource<Any> }
    return if (source is SingleSource<*>) Single.wrap(source as SingleSource<Any>).flatMap(each).toObservable()
    else Observable.wrap(source as ObservableSource<Any>).flatMapSingle(each)
}

/**
 * The manage-subscription view model's stream callbacks; the kind names the stream: 0 the user
 * (the subscription the backend reports: active, renewing), 1 access, 2 the current purchase's
 * plan with its next billing date.
 */
class ManageSubscriptionFunction(private val viewModel: ManageInAppSubscriptionViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        val info = viewModel.subscriptionState.value ?: return null
        when (kind) {
            0 -> (value as User).subscriptionStatus.let {
                viewModel.subscriptionState.update(info.copy(recurringStatus = it.isAutoRenewing, isActive = it.isActive))
            }
            1 -> viewModel.subscriptionState.update(info.copy(isActive = value as Boolean))
            2 -> {
                val (plan, purchase) = value as Pair<*, *>
                plan as Subscription
                purchase as PurchaseInfo
                viewModel.planState.update(plan)
                val next = Date(purchase.purchaseTime).toInstant().atOffset(ZoneOffset.UTC).plus(Period.parse(plan.periodSubscription))
                viewModel.subscriptionState.update(info.copy(recurringStatus = purchase.isAutoRenewing, nextBillingTime = Date.from(next.toInstant())))
            }
        }
        return Unit
    }
}

/**
 * A view model's lookup of what a stream item stands for; kind 4: the plan of the latest
 * auto-renewing purchase among the owned ones, with that purchase (nothing when there is none).
 */
class ViewModelTransform(private val kind: Int, private val source: Any, private val viewModel: Any) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // Kind 5, the one-time offer's: the subscription state as it is.
        if (kind == 5) return Single.just(value)
        @Suppress("UNCHECKED_CAST")
        val purchase = (value as List<PurchaseInfo>).filter { it.isAutoRenewing }.maxByOrNull { it.purchaseTime }
            ?: return Single.never<Pair<Subscription, PurchaseInfo>>()
        return (source as BillingManager).subscriptions(purchase.sku).flatMap { plans ->
            plans.firstOrNull()?.let { Single.just(it to purchase) } ?: Single.never()
        }
    }
}

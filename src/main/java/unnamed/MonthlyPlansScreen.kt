package unnamed

import com.miretra.books.R
import feature.cancel_sub.offer.monthly.MonthlyPlansViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.billing.entities.Subscription
import project.billing.entities.SubscriptionState
import project.entity.system.PurchaseInfo

/** The monthly plans offered on cancel: the config's monthly and yearly plans; subscribe buys the monthly one in place of the plan the user has. */
class MonthlyPlansFragment : PlainPaywallScreen(R.string.monthly_plans_title) {
    override val viewModel: MonthlyPlansViewModel by viewModel()

    override fun observeViewModel() = observe(viewModel.stateHolder) { val (monthly, yearly) = it as Pair<*, *>; showPlans(monthly as Subscription, yearly as Subscription) }

    override fun onSubscribe() {
        val monthly = (viewModel.stateHolder.value as? Pair<*, *>)?.first as? Subscription ?: return
        viewModel.billingManager.purchase(monthly.sku, viewModel.subscriptionState?.info?.sku)
    }
}

/** Kind 0: the monthly and the yearly plan, in that order, from the store's answer. */
class PlanSkuFunction(private val kind: Int, private val monthlySku: String, private val yearlySku: String) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        val plans = (value as List<*>).filterIsInstance<Subscription>()
        return Pair(plans.first { it.sku == monthlySku }, plans.first { it.sku == yearlySku })
    }
}

/** The monthly plans' callbacks: 0 the two plans, 1 the owned purchases (the latest is the user's plan). */
class MonthlyPlansCallback(private val viewModel: MonthlyPlansViewModel, private val kind: Int) : (Any) -> Any? {
    override fun invoke(value: Any): Any? {
        if (kind == 0) {
            viewModel.stateHolder.update(value)
        } else {
            @Suppress("UNCHECKED_CAST")
            val owned = (value as List<PurchaseInfo>).maxByOrNull { it.purchaseTime }
            viewModel.subscriptionState = SubscriptionState(owned, owned != null)
        }
        return Unit
    }
}

package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.special_offer.control.SpecialOfferControlViewModel
import java.time.Period
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import project.billing.entities.Subscription

/**
 * The special offer (MainRouterScreen kind 23), written as the plainest screen of its view model,
 * `SpecialOfferControlViewModel`, which no screen of the first commit shows: the plan's full price
 * and the offer's price under a loader until the store has both; subscribing buys the offer.
 * The offer's plan and the source that opened it come in its arguments (SKU, SOURCE), else the
 * config's offer plan.
 */
class OfferFragment : BaseFragment(R.layout.screen_special_offer) {

    override val viewModel: SpecialOfferControlViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel { parametersOf(arguments?.getString(SKU), arguments?.getString(SOURCE) ?: "default") }
    }

    override fun bindViewModel() {
        val root = requireView()
        RecyclerUtils.applyInsets(root.findViewById(R.id.btn_special_offer_close), WindowInsetsHandler(18))
        root.findViewById<View>(R.id.btn_special_offer_close).setOnClickListener { viewModel.onClose() }
        root.findViewById<View>(R.id.btn_special_offer_subscribe).setOnClickListener { viewModel.onSubscribe() }
        observe(viewModel.offerState) { plans ->
            val (full, offer) = plans as Pair<*, *>
            full as Subscription
            offer as Subscription
            root.findViewById<View>(R.id.wrapper_special_offer_loading).isVisible = false
            root.findViewById<TextView>(R.id.tv_special_offer_old_price).text = price(full)
            root.findViewById<TextView>(R.id.tv_special_offer_price).text = price(offer)
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.registry.collect { if (it === PaywallFinished) super.onBackPressed() }
        }
    }

    override fun onBackPressed() = viewModel.onClose()

    private fun price(plan: Subscription) =
        getString(R.string.payments_paywall_in_app_price, plan.price, getString(PeriodLabels.periodLabelRes(Period.parse(plan.periodSubscription))))

    companion object {
        const val SKU = "SKU"
        const val SOURCE = "SOURCE"

        fun of(sku: String, source: String) = OfferFragment().apply { arguments = bundleOf(SKU to sku, SOURCE to source) }
    }
}

package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.offer_one_time.first_summary_finish.FirstSummaryFinishOfferViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The one-time offer after the first book finished, written as the plainest screen of its view
 * model, which no screen of the first commit shows: the offer's plan and price under a loader
 * until the store has it; subscribe buys it in place of the plan the user has. It is offered once.
 */
class OneTimeOfferFragment : BaseFragment(R.layout.screen_offer_one_time) {

    override val viewModel: FirstSummaryFinishOfferViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    override fun bindViewModel() {
        val root = requireView()
        RecyclerUtils.applyInsets(root.findViewById(R.id.btn_offer_one_time_close), WindowInsetsHandler(18))
        root.findViewById<View>(R.id.btn_offer_one_time_close).setOnClickListener { viewModel.finishPaywall() }
        observe(viewModel.summaryState) { summary ->
            val offer = summary.offer ?: return@observe
            root.findViewById<View>(R.id.wrapper_offer_one_time_loading).isVisible = false
            root.findViewById<TextView>(R.id.tv_offer_one_time_price).text = OfferPaywalls.price(this, offer)
        }
        root.findViewById<View>(R.id.btn_offer_one_time_subscribe).setOnClickListener {
            viewModel.billingManager.purchase(viewModel.sku, viewModel.summaryState.value?.current)
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.registry.collect { if (it === PaywallFinished) super.onBackPressed() }
        }
        // Shown: the offer is not offered again.
        viewModel.onReset()
    }

    override fun onBackPressed() = viewModel.finishPaywall()
}

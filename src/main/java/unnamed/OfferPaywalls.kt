package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import feature.payment.subs.widget.LegalFooter
import feature.special_offer.control.SpecialOfferControlViewModel
import java.time.Period
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import project.billing.entities.Subscription

/**
 * What the offer screens share: each shows the config's offer plan beside the full plan, with the
 * discount between them, over a loader until the store has both; subscribe buys the offer, close
 * leaves.
 */
object OfferPaywalls {
    /** The offer's view model, the screen's [source] telling analytics which offer it was. */
    fun viewModel(screen: BaseFragment, source: String): SpecialOfferControlViewModel = screen.getViewModel { parametersOf(null, source) }

    fun bind(
        screen: BaseFragment, viewModel: SpecialOfferControlViewModel, close: Int, subscribe: Int, loading: Int, discount: Int?,
        price: Int, oldPrice: Int? = null, legal: Int? = null,
    ) {
        val root = screen.requireView()
        RecyclerUtils.applyInsets(root.findViewById(close), WindowInsetsHandler(18))
        root.findViewById<View>(close).setOnClickListener { viewModel.onClose() }
        root.findViewById<View>(subscribe).setOnClickListener { viewModel.onSubscribe() }
        legal?.let { root.findViewById<LegalFooter>(it).visibility = View.VISIBLE }
        screen.observe(viewModel.offerState) { plans ->
            val (full, offer) = plans as Pair<*, *>
            full as Subscription
            offer as Subscription
            root.findViewById<View>(loading).isVisible = false
            discount?.let { root.findViewById<TextView>(it).text = screen.getString(R.string.payment_offer_discount, discountPercent(full, offer)) }
            root.findViewById<TextView>(price).text = price(screen, offer)
            oldPrice?.let { root.findViewById<TextView>(it).text = price(screen, full) }
        }
        screen.viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.registry.collect { if (it === PaywallFinished) leave(screen) }
        }
    }

    private fun leave(screen: BaseFragment) {
        if (!screen.parentFragmentManager.popBackStackImmediate()) screen.requireActivity().finish()
    }

    fun price(screen: BaseFragment, plan: Subscription): String = screen.getString(
        R.string.payments_paywall_in_app_price, plan.price, screen.getString(PeriodLabels.periodLabelRes(Period.parse(plan.periodSubscription))),
    )

    /** How much less the offer costs than the full plan, in whole percent. */
    fun discountPercent(full: Subscription, offer: Subscription): Int =
        if (full.priceMicros <= 0) 0 else ((1 - offer.priceMicros.toDouble() / full.priceMicros) * 100).roundToInt()
}
